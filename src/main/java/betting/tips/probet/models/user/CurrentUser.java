/*
 * A process-wide singleton that caches the signed-in User and saves it as JSON under the key
 * "user" in the "CurrentUser" preferences. The same preferences hold a counter that decides
 * whether the tips sign-in prompt is still shown. The update methods change the cached user and
 * save it again, but they do nothing until setUser or getUser has loaded a user. isLoggedIn checks
 * only the in-memory cache, so after a restart it is false until getUser has been called.
 */
package betting.tips.probet.models.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class CurrentUser {
    private static CurrentUser instance;
    private User user;

    /**
     * Creates the shared instance lazily on the first call, and every later call returns that same
     * object.
     */
    public static CurrentUser getInstance() {
        if (instance == null) {
            synchronized (CurrentUser.class) {
                if (instance == null) {
                    instance = new CurrentUser();
                }
            }
        }

        return instance;
    }

    /**
     * A null user is ignored, so the cached user and the saved copy are both left unchanged.
     */
    public void setUser(Context context, User user) {
        if (user == null) {
            return;
        }

        this.user = user;
        saveUser(context);
    }

    public void updateProfilePicture(Context context, String url) {
        if (user == null) {
            return;
        }

        user.setProfilePicture(url);
        saveUser(context);
    }

    public void updatePremium(Context context, boolean premium) {
        if (user == null) {
            return;
        }

        user.setPremium(premium);
        saveUser(context);
    }

    public void updateCountry(Context context, String country) {
        if (user == null) {
            return;
        }

        user.setCountry(country);
        saveUser(context);
    }

    /**
     * Reloads from storage on every call and overwrites the cache. When nothing is saved, Gson
     * turns the null string into null, which also clears the cache.
     */
    public User getUser(Context context) {
        SharedPreferences sharedPreferences = getUserPreference(context);

        String userString = sharedPreferences.getString("user", null);
        user = new Gson().fromJson(userString, User.class);

        return user;
    }

    /**
     * Clears both the saved JSON and the cache, so isLoggedIn returns false afterwards.
     */
    public void removeUser(Context context) {
        SharedPreferences.Editor editor = getUserPreference(context).edit();
        editor.remove("user");
        editor.apply();

        user = null;
    }

    public void increaseTipsAuth(Context context) {
        int number = tipsAuthCount(context) + 1;

        SharedPreferences.Editor editor = getUserPreference(context).edit();
        editor.putInt("showTipsAuth", number);
        editor.apply();
    }

    /**
     * Stays true while the counter is at most 3. It starts at 0, so the prompt is allowed until
     * the fourth increaseTipsAuth call brings the count to 4.
     */
    public boolean showTipsAuth(Context context) {
        return tipsAuthCount(context) <= 3;
    }

    private int tipsAuthCount(Context context) {
        return getUserPreference(context)
                .getInt("showTipsAuth", 0);
    }

    private SharedPreferences getUserPreference(Context context) {
        return context.getSharedPreferences("CurrentUser", Context.MODE_PRIVATE);
    }

    public boolean isLoggedIn() {
        return user != null;
    }

    /**
     * Writes the whole cached user as JSON. apply saves in the background, but later reads through
     * the same preferences already see the new value.
     */
    private void saveUser(Context context) {
        String userString = new Gson().toJson(user);
        SharedPreferences.Editor editor = getUserPreference(context).edit();
        editor.putString("user", userString);
        editor.apply();
    }
}
