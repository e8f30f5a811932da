package betting.tips.probet.utilities;

import android.content.Context;
import android.content.SharedPreferences;

import betting.tips.probet.models.League;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Keeps the last fetched predictions, saved as JSON under "predictions" in the "Predictions"
 * preferences, for use without a connection.
 */
public class PredictionStore {

    private static PredictionStore _instance;

    public static PredictionStore getInstance() {
        if (_instance == null) {
            synchronized (PredictionStore.class) {
                if (_instance == null) {
                    _instance = new PredictionStore();
                }
            }
        }
        return _instance;
    }

    public void savePredictions(Context context, ArrayList<League> leagues) {
        SharedPreferences.Editor editor = getPredictionsPreference(context).edit();
        editor.putString("predictions", new Gson().toJson(leagues));
        editor.apply();
    }

    /**
     * An absent key gives an empty list. League items are not stored, so each league's rows are
     * rebuilt from its matches.
     */
    public ArrayList<League> getPredictions(Context context) {
        String json = getPredictionsPreference(context).getString("predictions", null);
        if (json == null) {
            return new ArrayList<>();
        }

        ArrayList<League> leagues = new Gson().fromJson(json, new TypeToken<ArrayList<League>>() {}.getType());
        for (League league : leagues) {
            if (league.getMatches() != null) {
                league.setItems(new ArrayList<>(league.getMatches()));
            }
        }
        return leagues;
    }

    private SharedPreferences getPredictionsPreference(Context context) {
        return context.getSharedPreferences("Predictions", Context.MODE_PRIVATE);
    }
}
