/*
 * Keeps the app's chosen language code in a private preferences store and reads it back, falling
 * back to the device's default language when nothing is stored or no context is given. One lazily
 * created instance serves every caller, and codes() lists the language codes that other code
 * checks a candidate against before saving it.
 */
package betting.tips.probet.utilities;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

public class AppLocale {

    private static AppLocale _instance = null;

    public static AppLocale getInstance() {
        if (_instance == null) {
            _instance = new AppLocale();
        }

        return _instance;
    }

    public void setLocale(Context context, String code) {
        if (code == null || context == null) {
            return;
        }

        SharedPreferences.Editor editor = getLocationPref(context).edit();
        editor.putString("code", code);
        editor.apply();
    }

    public String getLocale(Context context) {
        if (context == null) {
            return Locale.getDefault().getLanguage();
        }

        return getLocationPref(context).getString("code", Locale.getDefault().getLanguage());
    }

    /**
     * Builds a new array on each call, so a caller that changes its copy doesn't change the list
     * other callers get.
     */
    public static String[] codes() {
        return new String[] {"en", "es", "de", "fr", "it", "nl", "ru", "pt", "ro", "uk", "pl", "tr", "vi", "bn", "in"};
    }

    private SharedPreferences getLocationPref(Context context) {
        return context.getSharedPreferences("AppLocale", Context.MODE_PRIVATE);
    }

}
