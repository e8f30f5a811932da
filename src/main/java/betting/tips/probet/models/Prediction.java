/*
 * Pairs a day label with its list of leagues; leagues starts empty, so getLeagues returns null
 * only after setLeagues is given null.
 */
package betting.tips.probet.models;

import java.util.ArrayList;
import java.util.List;

public class Prediction {

    private List<League> leagues = new ArrayList<>();
    private String day;

    public void setDay(String day) {
        this.day = day;
    }

    public List<League> getLeagues() {
        return leagues;
    }

    public String getDay() {
        return day;
    }

    public void setLeagues(List<League> leagues) {
        this.leagues = leagues;
    }

}
