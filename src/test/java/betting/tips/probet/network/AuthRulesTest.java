/*
 * Robolectric tests of the account rules: AuthAPIManager's form checks and server calls,
 * CurrentUser's stored user and counters, premium matching on sign-in through AuthActivity, and
 * the rows of PreferencesActivity. setUp starts the server and removes any user, so each test
 * begins signed out. Checks that fail locally call back before the call returns and are asserted
 * at once; server answers are polled with AppRun.waitFor. signUp makes a fresh account with a
 * unique email, and signIn fills the auth screen's fields and taps its button.
 */
package betting.tips.probet.network;

import android.app.Application;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import betting.tips.probet.AppRun;
import betting.tips.probet.R;
import betting.tips.probet.activities.AuthActivity;
import betting.tips.probet.activities.PreferencesActivity;
import betting.tips.probet.enums.SettingsItem;
import betting.tips.probet.models.user.CurrentUser;
import betting.tips.probet.models.user.User;
import betting.tips.probet.network.auth.AuthAPIManager;
import betting.tips.probet.utilities.AppLocale;
import betting.tips.probet.utilities.FilterStore;
import betting.tips.probet.utilities.UnlockTips;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The rules the account jobs rest on: AuthAPIManager's checks and messages, CurrentUser's storage,
 * the premium matching of AuthActivity and the settings rows.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthRulesTest {

    private final Application app = ApplicationProvider.getApplicationContext();
    private AuthAPIManager auth;

    @Before
    public void setUp() {
        AppRun.startServer();
        auth = AuthAPIManager.getInstance();
        // Clears any user that an earlier test stored.
        CurrentUser.getInstance().removeUser(app);
    }

    @Test
    public void formChecksRunInOrderBeforeTheServer() {
        String[] error = new String[1];
        // An empty name and a bad email together give the name error, so the name is checked
        // first.
        auth.register("", "bad", "1", true, (user, e) -> error[0] = e);
        assertEquals("Please enter your name.", error[0]);
        // An email whose top-level domain has one letter fails the email check.
        auth.register("Ann", "ann@example.c", "1", true, (user, e) -> error[0] = e);
        assertEquals("Please enter a valid email address.", error[0]);
        // A space in the local part fails too, on login as on register.
        auth.login("ann lee@example.com", "1", (user, e) -> error[0] = e);
        assertEquals("Please enter a valid email address.", error[0]);
        // A plus sign, dots and a subdomain pass the email check, so the five-character password
        // is what fails.
        auth.login("Ann.Lee+tips@mail.example.co", "12345", (user, e) -> error[0] = e);
        assertEquals("Your password must be at least 6 characters long.", error[0]);

        // Six characters pass the check, so the server answers.
        error[0] = null;
        // The server rejects an unknown account with its own message, which comes back through the
        // callback.
        auth.login("tester@example.com", "123456", (user, e) -> error[0] = e);
        assertTrue(AppRun.waitFor(() -> "These credentials do not match our records.".equals(error[0])));
    }

    @Test
    public void configSendsCountryAndPremium() {
        CurrentUser.getInstance().setUser(app, signUp());
        String[] done = new String[1];

        // Premium already made for an account on this device: no second premium, but the
        // country still goes.
        UnlockTips.createdPremium(app, true);
        // The callback has run before the call returns, so it is asserted without a wait.
        auth.makeUserPremium(app, true, (user, error) -> done[0] = "premium");
        assertEquals("premium", done[0]);
        // Changing the country goes through the server and updates the stored user's country.
        auth.changeUserCountry(app, "gb", (user, error) -> done[0] = "country");
        assertTrue(AppRun.waitFor(() -> "country".equals(done[0])));
        assertEquals("gb", CurrentUser.getInstance().getUser(app).getCountry());
        assertFalse(CurrentUser.getInstance().getUser(app).getPremium());

        UnlockTips.createdPremium(app, false);
        // With the flag cleared, the server makes the user premium, and the device then records
        // that premium was created.
        auth.makeUserPremium(app, true, (user, error) -> done[0] = String.valueOf(user.getPremium()));
        assertTrue(AppRun.waitFor(() -> "true".equals(done[0])));
        assertTrue(CurrentUser.getInstance().getUser(app).getPremium());
        assertTrue(UnlockTips.premiumCreated(app));

        // A session the server no longer knows: its message comes back and nothing is stored;
        // signing out still clears the user.
        CurrentUser.getInstance().setUser(app, new Gson().fromJson("{\"id\":1,\"access_token\":\"stale\"}", User.class));
        auth.changeUserCountry(app, "ng", (user, error) -> done[0] = error);
        assertTrue(AppRun.waitFor(() -> "Unauthenticated.".equals(done[0])));
        assertNull(CurrentUser.getInstance().getUser(app).getCountry());
        auth.logout(app, (user, error) -> done[0] = "out");
        assertTrue(AppRun.waitFor(() -> "out".equals(done[0])));
        assertNull(CurrentUser.getInstance().getUser(app));
    }

    @Test
    public void currentUserIsStoredAndCleared() {
        CurrentUser current = CurrentUser.getInstance();
        // With no user stored, updating premium does not create one.
        current.updatePremium(app, true);
        assertNull(current.getUser(app));

        current.setUser(app, new Gson().fromJson("{\"id\":5,\"name\":\"Ann\"}", User.class));
        // Setting null keeps the stored user, and the updates below apply to it.
        current.setUser(app, null);
        current.updatePremium(app, true);
        current.updateCountry(app, "gb");
        current.updateProfilePicture(app, "http://127.0.0.1/photos/1");
        User stored = current.getUser(app);
        assertEquals("Ann", stored.getName());
        assertTrue(stored.getPremium());
        assertEquals("gb", stored.getCountry());
        assertEquals("http://127.0.0.1/photos/1", stored.getProfilePicture());
        assertTrue(current.isLoggedIn());

        current.removeUser(app);
        assertFalse(current.isLoggedIn());
        assertNull(current.getUser(app));
    }

    @Test
    public void tipsAuthShowsForFourStarts() {
        // Each start shows the tips auth until the counter reaches four; the fifth check is false.
        for (int i = 0; i < 4; i++) {
            assertTrue(CurrentUser.getInstance().showTipsAuth(app));
            CurrentUser.getInstance().increaseTipsAuth(app);
        }
        assertFalse(CurrentUser.getInstance().showTipsAuth(app));
    }

    @Test
    public void premiumIsMatchedOnce() {
        // A premium account unlocks the tips of this device.
        signIn("premium@example.com");
        // A premium account unlocks the device but does not mark premium as created from it.
        assertTrue(UnlockTips.tipsUnlocked(app));
        assertFalse(UnlockTips.premiumCreated(app));

        // Premium already made from this device: an unlocked device leaves another account as it is.
        User other = signUp();
        UnlockTips.createdPremium(app, true);
        signIn(other.getEmail());
        assertFalse(CurrentUser.getInstance().getUser(app).getPremium());
    }

    @Test
    public void settingsRowsMatchTheirStores() {
        // The language list is picked by index into AppLocale.codes().
        String[] names = new SettingsItem(SettingsItem.TRANSLATIONS).items();
        String[] codes = AppLocale.codes();
        assertEquals(codes.length, names.length);
        for (int i = 0; i < codes.length; i++) {
            Locale locale = new Locale(codes[i]);
            // Each name must begin with the first three letters of its language's own name,
            // ignoring case, which ties names to codes by index.
            assertTrue(names[i], locale.getDisplayLanguage(locale).regionMatches(true, 0, names[i], 0, 3));
        }

        // Only the remember-filters row has a switch, showing what is stored.
        CurrentUser.getInstance().setUser(app, new Gson().fromJson("{\"id\":5,\"name\":\"ann lee\"}", User.class));
        // Loads the filters before the stored flag is set.
        FilterStore.getInstance().getFilters(app);
        FilterStore.setRememberFilters(app, true);
        PreferencesActivity prefs = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
        RecyclerView rows = prefs.findViewById(R.id.preferencesRecyclerView);
        // The avatar shows the first letters of the two words, kept lowercase as in the name.
        assertEquals("al", ((TextView) rows.getChildAt(0).findViewById(R.id.avatarName)).getText().toString());
        // The switch in row 1 shows the stored remember-filters value; row 2 has its switch
        // hidden.
        assertTrue(((Switch) rows.getChildAt(1).findViewById(R.id.settingSwitch)).isChecked());
        assertEquals(View.INVISIBLE, rows.getChildAt(2).findViewById(R.id.settingSwitch).getVisibility());
        // Tapping the switch writes the new value straight to the store.
        rows.getChildAt(1).findViewById(R.id.settingSwitch).performClick();
        assertFalse(FilterStore.getInstance().rememberFilters(app));
    }

    private User signUp() {
        User[] account = new User[1];
        // nanoTime makes each email new, so a registration never collides with an earlier account
        // on the server.
        auth.register("Ann Lee", "ann" + System.nanoTime() + "@example.com", "secret123", false,
                (user, error) -> account[0] = user);
        // The wait's result is not asserted; when it times out, the caller gets null.
        AppRun.waitFor(() -> account[0] != null);
        return account[0];
    }

    private void signIn(String email) {
        // Builds a fresh AuthActivity for each call; its fields are filled and its button tapped
        // below.
        AuthActivity activity = Robolectric.buildActivity(AuthActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.emailTxt)).setText(email);
        ((TextView) activity.findViewById(R.id.passTxt)).setText("secret123");
        activity.findViewById(R.id.authBtn).performClick();
        // The screen finishing is taken as the sign-in being done.
        assertTrue(AppRun.waitFor(activity::isFinishing));
    }
}
