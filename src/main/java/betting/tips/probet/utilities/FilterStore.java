/*
 * Holds filter settings in an in-memory map mirrored to the "Filters" preferences. getFilters
 * loads the map, updateFilter edits it once it is loaded, and updateFilters writes Integer and
 * Boolean entries back and then reloads. The static helpers read bet type and league sort through
 * the shared instance and turn the enabled tip filters into tip keys. They rely on getInstance
 * having run, and until the map is loaded they fall back to defaults.
 */
package betting.tips.probet.utilities;

import android.content.Context;
import android.content.SharedPreferences;

import betting.tips.probet.enums.FilterItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FilterStore {

    private static FilterStore instance;
    /**
     * Null until getFilters or updateFilters loads it; getFilter returns the caller's default
     * while it is null.
     */
    private Map<String, Object> filters;

    public static FilterStore getInstance() {
        if (instance == null) {
            synchronized (FilterStore.class) {
                if (instance == null) {
                    instance = new FilterStore();
                }
            }
        }

        return instance;
    }

    public void updateFilter(String key, Object value) {
        if (value == null || key == null) {
            return;
        }

        // Edits made before the map is loaded are dropped.
        if (filters != null) {
            filters.put(key, value);
        }
    }

    public void updateFilters(Context context) {
        if (filters == null) {
            filters = getFilters(context);
        }

        SharedPreferences.Editor editor = getFiltersPreference(context).edit();

        if (filters != null) {
            for (Map.Entry<String, Object> entry : filters.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();

                // Only Integer and Boolean values are written; values of other types are skipped.
                if (value instanceof Integer) {
                    editor.putInt(key, (int) value);
                } else if (value instanceof Boolean) {
                    editor.putBoolean(key, (boolean) value);
                }
            }

            editor.apply();
        }

        // apply() updates the preferences' in-memory copy at once, so this reload returns the
        // values just written.
        filters = getFilters(context);
    }

    public void resetFilters(Context context) {
        SharedPreferences.Editor editor = getFiltersPreference(context).edit();
        // Clears every stored value, including remember_filters, but the loaded map keeps its
        // entries until the next load.
        editor.clear();
        editor.apply();
    }

    public Object getFilter(String key, Object defaultValue) {
        if (filters == null) {
            return defaultValue;
        }

        return filters.containsKey(key) ? filters.get(key) : defaultValue;
    }

    public Map<String, Object> getFilters(Context context) {
        Map<String,?> preferences = getFiltersPreference(context).getAll();
        filters = new HashMap<>();

        for(Map.Entry<String,?> entry : preferences.entrySet()){
            filters.put(entry.getKey(), entry.getValue());
        }

        return filters;
    }

    public static int betType() {
        int value = 0;

        try {
            FilterItem item = new FilterItem(FilterItem.BET_TYPE);
            // A missing bet type gives the default 0, and any exception here, such as a stored
            // value that isn't an Integer, also leaves 0.
            value = (int) instance.getFilter(item.key(), 0);
        } catch (Exception exception) {}

        return value;
    }

    public static int sortLeagues() {
        FilterItem item = new FilterItem(FilterItem.SORT_LEAGUES);
        return (int) instance.getFilter(item.key(), 0);
    }

    public static ArrayList<String> availableTips() {
        ArrayList<String> tipsArray = new ArrayList<>();

        int betType = FilterStore.betType();
        // Bet type 0 offers home, away, draw and double chance tips, and type 1 offers over and
        // under; any other type returns an empty list.
        if (betType == 0) {
            FilterItem[] items = {
                    new FilterItem(FilterItem.HOME_WIN),
                    new FilterItem(FilterItem.AWAY_WIN),
                    new FilterItem(FilterItem.DRAW),
                    new FilterItem(FilterItem.DOUBLE_CHANCE)
            };

            for (FilterItem item : items) {
                if ((boolean) item.value()) {
                    // DOUBLE_CHANCE stands for both double chance tips
                    if (item.isEqual(FilterItem.DOUBLE_CHANCE)) {
                        // Example: with home win and double chance on, the list holds the home
                        // win's tip key, then "1x" and "x2".
                        tipsArray.add("1x");
                        tipsArray.add("x2");
                    } else {
                        tipsArray.add(item.tipKey());
                    }
                }
            }
        } else if (betType == 1) {
            FilterItem[] items = {
                    new FilterItem(FilterItem.OVER),
                    new FilterItem(FilterItem.UNDER)
            };

            for (FilterItem item : items) {
                if ((boolean) item.value()) {
                    tipsArray.add(item.tipKey());
                }
            }
        }

        return tipsArray;
    }

    public static void setRememberFilters(Context context, boolean remember) {
        SharedPreferences.Editor editor = instance.getFiltersPreference(context).edit();
        editor.putBoolean("remember_filters", remember);
        editor.apply();
        // The loaded filters hold the old value too, which updateFilters would write back
        instance.updateFilter("remember_filters", remember);
    }

    public boolean rememberFilters(Context context) {
        // Read straight from preferences rather than the loaded map, so it reflects
        // setRememberFilters at once and reads false after resetFilters.
        return getFiltersPreference(context).getBoolean("remember_filters", false);
    }

    private SharedPreferences getFiltersPreference(Context context) {
        return context.getSharedPreferences("Filters", Context.MODE_PRIVATE);
    }
}
