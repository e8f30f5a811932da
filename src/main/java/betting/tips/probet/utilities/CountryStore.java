/*
 * Saves a Locale's country as a lowercase code plus a display name in private preferences, and can
 * also derive the app language from it. When a user is logged in, it sends the new code to the
 * account through AuthAPIManager. The getters return null when nothing is stored or no context is
 * given.
 */
package betting.tips.probet.utilities;

import android.content.Context;
import android.content.SharedPreferences;

import betting.tips.probet.models.user.CurrentUser;
import betting.tips.probet.network.auth.AuthAPIManager;

import java.util.Arrays;
import java.util.Locale;

public class CountryStore {

    private static CountryStore _instance = null;

    public static CountryStore getInstance() {
        if (_instance == null) {
            _instance = new CountryStore();
        }

        return _instance;
    }

    public void setCountry(Context context, Locale locale, boolean justSetCountry) {
        if (locale == null || context == null) {
            return;
        }

        // For example, a Locale with country "DE" is stored as "de"; the name is the country as
        // shown in the device's default language.
        String code = locale.getCountry().toLowerCase(Locale.ROOT);

        SharedPreferences.Editor editor = getLocationPref(context).edit();
        editor.putString("code", code);
        editor.putString("name", locale.getDisplayCountry());
        editor.apply();

        // Unless only the country is wanted, the device language wins if AppLocale.codes() lists
        // it. Otherwise the country code is tried as a language code, for example "ro". If neither
        // matches, the saved language stays as it was.
        if (!justSetCountry) {
            if (Arrays.asList(AppLocale.codes()).contains(Locale.getDefault().getLanguage())) {
                AppLocale.getInstance().setLocale(context, Locale.getDefault().getLanguage());
            } else if (Arrays.asList(AppLocale.codes()).contains(code)) {
                AppLocale.getInstance().setLocale(context, code);
            }
        }

        // Runs after the local save, so the stored country changes even when no user is logged in.
        if (CurrentUser.getInstance().isLoggedIn())
            AuthAPIManager.getInstance().changeUserCountry(context, code, null);
    }

    public String getCode(Context context) {
        if (context == null) {
            return null;
        }

        return getLocationPref(context).getString("code", null);
    }

    public String getCountry(Context context) {
        if (context == null) {
            return null;
        }

        return getLocationPref(context).getString("name", null);
    }

    private SharedPreferences getLocationPref(Context context) {
        return context.getSharedPreferences("Country", Context.MODE_PRIVATE);
    }

}
