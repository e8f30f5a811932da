/*
 * Drives the account screens end to end under Robolectric, against the stub server that AppRun
 * starts. Most tests reach MainActivity through launchMain, which picks the country and opens the
 * Settings tab. They then tap through the auth, reset-password, preferences and settings screens,
 * and check toasts, started intents and the stored user. setUp signs the device out before every
 * test, and restoreLocale puts back the default locale afterwards, so a language switch does not
 * leak into later tests. The helpers force a tall layout of the Settings list, find rows by their
 * text and fill the auth form, each idling the main looper so posted work and server replies land
 * before the assertions.
 */
package betting.tips.probet;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import betting.tips.probet.activities.AuthActivity;
import betting.tips.probet.activities.MainActivity;
import betting.tips.probet.activities.PickCountryActivity;
import betting.tips.probet.activities.PreferencesActivity;
import betting.tips.probet.activities.ResetPasswordActivity;
import betting.tips.probet.models.user.CurrentUser;
import betting.tips.probet.models.user.User;
import betting.tips.probet.network.auth.AuthAPIManager;
import betting.tips.probet.utilities.AppLocale;
import betting.tips.probet.utilities.FilterStore;
import betting.tips.probet.utilities.UnlockTips;

import com.facebook.AccessToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 12-16: sign in and sign up, Facebook sign-in, reset password, profile and sign-out, the
 * Settings rows.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * JUnit makes a new instance for each test method, so this holds the default locale as it
     * stood before the current test ran.
     */
    private final Locale locale = Locale.getDefault();
    /**
     * Only launchMain sets this; settings(), tapRow, openAuth and the pause/resume refreshes read
     * it, so they must run after launchMain.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        // startServer does nothing after its first call, so one stub server and its port property
        // serve every test in the JVM, and server-side data persists between tests.
        AppRun.startServer();
        // Clears any user that a previous test signed in, since CurrentUser is process-wide.
        CurrentUser.getInstance().removeUser(app);
        // Clears the Facebook SDK session, so facebookSignIn starts without a logged-in token.
        AccessToken.setCurrentAccessToken(null);
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    @Test
    public void signInAndSignUp() {
        launchMain();
        // Unlocks tips on the device before the sign-up; the premium assertion below depends on
        // this.
        UnlockTips.unlockTips(app, true);
        RecyclerView tips = main.get().findViewById(R.id.predictionsRecyclerView);
        // The sign-in prompt only appears once the tips list has loaded, so the test waits for it
        // instead of clicking at once.
        AppRun.waitFor(() -> tips.findViewById(R.id.signInTxt) != null);
        tips.findViewById(R.id.signInTxt).performClick();
        AuthActivity auth = AppRun.follow(AuthActivity.class);

        // These three run in sign-in mode: a malformed email, a five-character password against
        // the six-character minimum, and a wrong password for an existing account.
        assertEquals("Please enter a valid email address.", submit(auth, "", "new@example", "secret123"));
        assertEquals("Your password must be at least 6 characters long.", submit(auth, "", "new@example.com", "12345"));
        assertEquals("These credentials do not match our records.", submit(auth, "", "tester@example.com", "wrong1"));
        // This switches the form to sign-up mode, where the name field becomes required and a
        // taken email is rejected.
        auth.findViewById(R.id.changeAuthBtn).performClick();
        assertEquals("Please enter your name.", submit(auth, "", "new@example.com", "secret123"));
        assertEquals("The email has already been taken.", submit(auth, "Ann Lee", "tester@example.com", "secret123"));
        // nanoTime keeps the address unique on each run, so the shared stub server never reports
        // it as already taken.
        String email = "ann" + System.nanoTime() + "@example.com";
        // A successful sign-up shows no toast; submit returns once the activity is finishing, so
        // its result is ignored here.
        submit(auth, "Ann Lee", email, "secret123");
        assertTrue(auth.isFinishing());
        User user = CurrentUser.getInstance().getUser(app);
        assertEquals(email, user.getEmail());
        // The country comes from the pick made in launchMain.
        assertEquals("za", user.getCountry());
        // The device had the tips unlocked, so the new account was made premium.
        assertTrue(user.getPremium());

        // Pausing and resuming MainActivity redraws Settings with the new account, which should
        // lead with its initials, name and email.
        main.pause().resume();
        assertTrue(AppRun.texts(settings()).startsWith("AL\nAnn Lee\n" + email));
    }

    @Test
    public void facebookSignIn() {
        launchMain();
        AuthActivity auth = openAuth(R.id.signInTxt);
        auth.findViewById(R.id.fbSignUpTxt).performClick();
        // This hands a cancelled result for the login activity that the SDK started back to
        // AuthActivity, which should answer with the invalid-login toast.
        shadowOf(auth).receiveResult(shadowOf(auth).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals("Invalid Facebook login, please try again.", ShadowToast.getTextOfLatestToast());

        auth.findViewById(R.id.fbSignUpTxt).performClick();
        // With RESULT_OK and no data, the sign-in finishes asynchronously against the stub server,
        // so the test waits for AuthActivity to finish.
        shadowOf(auth).receiveResult(shadowOf(auth).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // waitFor returns false after ten seconds, so assertTrue turns a timeout into a failure.
        assertTrue(AppRun.waitFor(auth::isFinishing));
        assertEquals("Facebook User", CurrentUser.getInstance().getUser(app).getName());
    }

    @Test
    public void resetPassword() {
        launchMain();
        AuthActivity auth = openAuth(R.id.signInTxt);
        auth.findViewById(R.id.supportBtn).performClick();
        ResetPasswordActivity reset = AppRun.follow(ResetPasswordActivity.class);

        ((TextView) reset.findViewById(R.id.emailTxt)).setText("nobody@example.com");
        reset.findViewById(R.id.resetBtn).performClick();
        // The reset request goes through the server, so the test waits for the toast: an unknown
        // address gets the not-found message, and the known test account gets the link-sent
        // message.
        assertTrue(AppRun.waitFor(() -> "We can't find a user with that email address.".equals(ShadowToast.getTextOfLatestToast())));
        ((TextView) reset.findViewById(R.id.emailTxt)).setText("tester@example.com");
        reset.findViewById(R.id.resetBtn).performClick();
        assertTrue(AppRun.waitFor(() -> "The password reset link has been sent to your email.".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void profileRowsPhotoAndSignOut() {
        // A one-element array lets the callback lambda store its result, because a local variable
        // a lambda captures must be effectively final.
        User[] account = new User[1];
        // Registers a fresh account through the API manager instead of the form, and stores it as
        // the current user before the launch, so MainActivity starts signed in.
        AuthAPIManager.getInstance().register("Ann Lee", "ann" + System.nanoTime() + "@example.com", "secret123", true,
                (user, error) -> account[0] = user);
        AppRun.waitFor(() -> account[0] != null);
        CurrentUser.getInstance().setUser(app, account[0]);
        launchMain();
        settings().findViewById(R.id.preferencesBtn).performClick();
        PreferencesActivity prefs = AppRun.follow(PreferencesActivity.class);
        RecyclerView rows = prefs.findViewById(R.id.preferencesRecyclerView);

        // The initials and Add picture share the first child, so the child indices are 0 picture,
        // 1 remember filters, 2 terms and 3 privacy.
        assertEquals("AL\nAdd picture\nRemember filters\nTerms and conditions\nPrivacy policy\n", AppRun.texts(rows));
        rows.getChildAt(2).performClick();
        assertEquals("https://sportsapp.example/terms", shadowOf(app).getNextStartedActivity().getDataString());
        rows.getChildAt(3).performClick();
        assertEquals("https://sportsapp.example/privacy", shadowOf(app).getNextStartedActivity().getDataString());
        // The click goes to the switch inside the row, not to the row itself, to toggle the stored
        // remember-filters flag.
        rows.getChildAt(1).findViewById(R.id.settingSwitch).performClick();
        assertTrue(FilterStore.getInstance().rememberFilters(app));

        rows.getChildAt(0).performClick();
        // Item 0 of the picture dialog takes the camera path; the reply carries a 4x4 bitmap under
        // "data", as a camera result does.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        shadowOf(prefs).receiveResult(shadowOf(prefs).getNextStartedActivityForResult().intent, Activity.RESULT_OK, photo);
        // The row text changes to Change picture once the upload is done; the stored picture is
        // kept so that the gallery upload can be told apart from it.
        assertTrue(AppRun.waitFor(() -> AppRun.texts(rows).startsWith("Change picture")));
        String camera = CurrentUser.getInstance().getUser(app).getProfilePicture();

        rows.getChildAt(0).performClick();
        // Item 1 takes the gallery path; the content resolver is given PNG bytes for the picked
        // URI, so the activity can read the image.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(prefs).receiveResult(shadowOf(prefs).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(picked));
        // The test waits until the stored picture differs from the camera upload, then checks that
        // it points at a photos path on the local stub server.
        assertTrue(AppRun.waitFor(() -> !camera.equals(CurrentUser.getInstance().getUser(app).getProfilePicture())));
        assertTrue(CurrentUser.getInstance().getUser(app).getProfilePicture().matches("http://127.0.0.1:\\d+/photos/\\d+"));

        // Signing out should finish the preferences screen and clear the current user; after a
        // resume, Settings shows the Sign in and Sign up rows.
        prefs.findViewById(R.id.signOutBtn).performClick();
        assertTrue(AppRun.waitFor(prefs::isFinishing));
        assertFalse(CurrentUser.getInstance().isLoggedIn());
        main.pause().resume();
        assertTrue(AppRun.texts(settings()).startsWith("Sign in\nSign up\n"));
    }

    @Test
    public void settingsRows() {
        launchMain();
        tapRow("Share the app");
        // getNextStartedActivity removes the intent it returns, so each check sees only the intent
        // from the tap just before it.
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://tips-app.example"));
        tapRow("Rate us");
        assertEquals("market://details?id=betting.tips.probet", shadowOf(app).getNextStartedActivity().getDataString());
        tapRow("Leave feedback");
        Intent mail = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
        // Feedback wraps an email intent in a chooser; the inner intent's type is checked.
        assertEquals("message/rfc822", ((Intent) mail.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        tapRow("Select your country");
        Intent country = shadowOf(app).getNextStartedActivity();
        assertEquals(PickCountryActivity.class.getName(), country.getComponent().getClassName());
        // The flag tells PickCountryActivity that this pick updates a country already chosen.
        assertTrue(country.getBooleanExtra("updateCountry", false));
        tapRow("Privacy policy");
        assertEquals("https://sportsapp.example/privacy", shadowOf(app).getNextStartedActivity().getDataString());
        tapRow("Terms and conditions");
        assertEquals("https://sportsapp.example/terms", shadowOf(app).getNextStartedActivity().getDataString());
        tapRow("Disclaimer");
        assertEquals("https://sportsapp.example/disclaimer", shadowOf(app).getNextStartedActivity().getDataString());

        // Without a store app, rating opens the store's web page.
        Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=betting.tips.probet"));
        // Only the web intent resolves to an activity; with checkActivities(true), Robolectric
        // throws for any intent that does not resolve, so the store intent fails and rating has to
        // fall back to the web page.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "browser";
        info.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(browser, info);
        shadowOf(app).checkActivities(true);
        tapRow("Rate us");
        assertEquals(browser.getDataString(), shadowOf(app).getNextStartedActivity().getDataString());
        // Turned off again so the later taps need no registered activities.
        shadowOf(app).checkActivities(false);

        tapRow("Language");
        // Choosing item 1 in the language dialog stores "es" and finishes MainActivity so that it
        // restarts in the new locale.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertTrue(main.get().isFinishing());
        assertEquals("es", AppLocale.getInstance().getLocale(app));
        // Builds the restarted MainActivity from the intent it queued, to check that its resources
        // use the new language.
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("es", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    /** From the launcher through the country pick (za) to MainActivity, on its Settings tab. */
    private void launchMain() {
        AppRun.allowLocation();
        AppRun.launch();
        AppRun.pickCountry(AppRun.follow(PickCountryActivity.class), "za");
        // The country pick leads to MainActivity asynchronously; peekNextStartedActivity leaves
        // the intent queued, so the build below can still take it.
        AppRun.waitFor(() -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(MainActivity.class.getName());
        });
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        main.get().findViewById(R.id.settingsBtn).performClick();
        // A condition that is always true makes waitFor idle the main looper once, so the tab
        // switch settles.
        AppRun.waitFor(() -> true);
    }

    /** The Settings list, laid out tall enough to hold every row. */
    private RecyclerView settings() {
        RecyclerView list = main.get().findViewById(R.id.settingsRecyclerView);
        // A RecyclerView only lays out the rows that fit; measuring it at 1000 by 5000 pixels
        // makes every Settings row a child, so findViewById and getChildAt can reach them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        return list;
    }

    private void tapRow(String title) {
        RecyclerView list = settings();
        for (int i = 0; i < list.getChildCount(); i++) {
            // The row's whole text must equal the title plus a newline, so a row with any other
            // text does not match; a title that no row has clicks nothing and fails no assertion
            // here.
            if (AppRun.texts(list.getChildAt(i)).equals(title + "\n")) {
                list.getChildAt(i).performClick();
            }
        }
        // Idles the looper once, so the click's work runs before the caller checks for started
        // intents.
        AppRun.waitFor(() -> true);
    }

    private AuthActivity openAuth(int button) {
        settings().findViewById(button).performClick();
        return AppRun.follow(AuthActivity.class);
    }

    /** Fills the form, taps the button and returns the toast it brings. */
    private String submit(AuthActivity auth, String name, String email, String password) {
        // Clears earlier toasts, so a null result means this submit produced none.
        ShadowToast.reset();
        ((TextView) auth.findViewById(R.id.usernameTxt)).setText(name);
        ((TextView) auth.findViewById(R.id.emailTxt)).setText(email);
        ((TextView) auth.findViewById(R.id.passTxt)).setText(password);
        auth.findViewById(R.id.authBtn).performClick();
        // Waits for either an error toast or, on success, the activity finishing.
        AppRun.waitFor(() -> ShadowToast.getTextOfLatestToast() != null || auth.isFinishing());
        return ShadowToast.getTextOfLatestToast();
    }
}
