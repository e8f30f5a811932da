/*
 * Pairs a section title with the matches listed under it, as built by Alert.getAlerts; the
 * constructor's list reference replaces the initial empty list.
 */
package betting.tips.probet.models;

import java.util.ArrayList;

public class AlertHeader {
    private ArrayList<Match> matches = new ArrayList<>();
    private String title;

    public AlertHeader(String title, ArrayList<Match> matches) {
        this.title = title;
        this.matches = matches;
    }

    public ArrayList<Match> getMatches() {
        return matches;
    }

    public String getTitle() {
        return title;
    }
}
