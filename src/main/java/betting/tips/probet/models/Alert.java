/*
 * Keeps the list of matches the user has toggled alerts for, stored as JSON under the key
 * "matches" in a private "Alerts" SharedPreferences file and reached through a lazily created
 * singleton. getMatches replaces the in-memory list with what is stored, addMatch toggles one
 * match and writes the whole list back, and getAlerts groups the stored matches into at most two
 * titled sections. addMatch works on the in-memory list, so a getMatches call beforehand keeps
 * earlier stored entries in what gets written.
 */
package betting.tips.probet.models;

import android.content.Context;
import android.content.SharedPreferences;

import betting.tips.probet.R;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Alert {
    private static Alert instance;
    private ArrayList<Match> matches = new ArrayList<>();

    /**
     * The instance is created on first call; the lock is taken only while it is still null.
     */
    public static Alert getInstance() {
        if (instance == null) {
            synchronized (Alert.class) {
                if (instance == null) instance = new Alert();
            }
        }
        return instance;
    }

    /**
     * Linear scan comparing ids with equals; returns the first matching index, or -1 if there is
     * none.
     */
    public int indexOfMatch(Integer id) {
        for (int i = 0; i < matches.size(); i++) if (matches.get(i).getId().equals(id)) return i;
        return -1;
    }

    public void addMatch(Context context, Match match) {
        Gson gson = new Gson();

        // Toggles membership. For example, with ids [4, 7], adding 7 leaves [4], and adding 9
        // after that gives [4, 9].
        int index = indexOfMatch(match.getId());
        if (index != -1) matches.remove(index);
        else matches.add(match);

        SharedPreferences.Editor editor = getAlertsPreference(context).edit();
        editor.putString("matches", gson.toJson(matches));
        editor.apply();
    }

    public ArrayList<Match> getMatches(Context context) {
        SharedPreferences prefs = getAlertsPreference(context);
        Gson gson = new Gson();
        String json = prefs.getString("matches", null);
        // With nothing stored, the in-memory list is reset to empty rather than kept.
        if (json == null) {
            matches = new ArrayList<>();
            return matches;
        } else {
            matches = gson.fromJson(json, new TypeToken<List<Match>>() {}.getType());
            return matches;
        }
    }

    public ArrayList<AlertHeader> getAlerts(Context context) {
        ArrayList<Match> matches = getMatches(context);
        ArrayList<AlertHeader> alerts = new ArrayList<>();
        ArrayList<Match> activeMatches = new ArrayList<>();
        ArrayList<Match> pastMatches = new ArrayList<>();

        // Each match goes to exactly one group, depending on isFinished.
        for (Match match : matches) {
            if (match.isFinished()) pastMatches.add(match);
            else activeMatches.add(match);
        }

        Collections.sort(activeMatches, new Comparator<Match>() {
            @Override
            public int compare(Match o1, Match o2) {
                return o1.getStartDate().compareTo(o2.getStartDate());
            }
        });
        // A section is added only when it has matches, and active comes before past. Three matches
        // with one finished give two headers (two active, one past); none at all give an empty
        // list.
        if (activeMatches.size() != 0) alerts.add(new AlertHeader(context.getResources().getString(R.string.active_alerts), activeMatches));

        // Both groups sort ascending by start date, earliest first.
        Collections.sort(pastMatches, new Comparator<Match>() {
            @Override
            public int compare(Match o1, Match o2) {
                return o1.getStartDate().compareTo(o2.getStartDate());
            }
        });
        if (pastMatches.size() != 0) alerts.add(new AlertHeader(context.getResources().getString(R.string.past_alerts), pastMatches));


        return alerts;
    }

    private static SharedPreferences getAlertsPreference(Context context) {
        return context.getSharedPreferences("Alerts", Context.MODE_PRIVATE);
    }
}
