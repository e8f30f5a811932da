package betting.tips.probet;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import betting.tips.probet.activities.MainActivity;
import betting.tips.probet.activities.PickCountryActivity;
import betting.tips.probet.activities.SplashActivity;
import betting.tips.probet.models.user.CurrentUser;
import betting.tips.probet.utilities.LocalNotification;
import betting.tips.probet.utilities.LocationManager;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric's part as the app's Android host: starts the server replacement once, points the
 * app at it, gives the device a location, launches activities and runs the main looper while the
 * app waits for the server.
 */
public class AppRun {

    private static StubServer server;

    public static void startServer() {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("probet.server", "http://127.0.0.1:" + server.port());
        }
    }

    /** Runs the block with the servers out of reach, as with no network, then starts them again. */
    public static void withServerDown(Runnable block) {
        int port = server.port();
        server.stop();
        try {
            block.run();
        } finally {
            server = StubServer.start(port);
        }
    }

    /**
     * The user allows location when the app asks; the device has no location fix, so the app
     * falls back to its country list.
     */
    public static void allowLocation() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Taps the country row, picks the country with this code from the list and taps Save. */
    public static void pickCountry(PickCountryActivity activity, String code) {
        activity.findViewById(R.id.pickCountryBtn).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ArrayList<Locale> countries = LocationManager.getInstance(activity).getAvailableCountries();
        for (int i = 0; i < countries.size(); i++) {
            if (countries.get(i).getCountry().equalsIgnoreCase(code)) {
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
            }
        }
        activity.findViewById(R.id.saveBtn).performClick();
    }

    /**
     * Each test starts as a fresh install: the server up, location allowed, and the app's
     * process-wide state that outlives a test (the signed-in user, a notification's match or url)
     * cleared.
     */
    public static void freshInstall() {
        startServer();
        allowLocation();
        Application app = ApplicationProvider.getApplicationContext();
        CurrentUser.getInstance().removeUser(app);
        LocalNotification.getInstance().setMatchId(-1);
        LocalNotification.getInstance().setUrl(null);
    }

    /** Launches the launcher intent, as the home screen does. */
    public static Activity launch() {
        Application app = ApplicationProvider.getApplicationContext();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /**
     * Launches the app, its country already stored, follows it to MainActivity, passes over what
     * MainActivity starts in turn (such as an offer) and waits for the tips list.
     */
    public static MainActivity startMain() {
        launch();
        MainActivity[] main = new MainActivity[1];
        assertTrue(waitFor(() -> (main[0] = follow(MainActivity.class)) != null));
        Application app = ApplicationProvider.getApplicationContext();
        while (shadowOf(app).getNextStartedActivity() != null) ;
        assertTrue(waitFor(() -> texts(main[0].findViewById(R.id.predictionsRecyclerView)).contains(":")));
        return main[0];
    }

    /**
     * Starts the activity the app asked for last, with its intent, once it is of the expected
     * class; null while the app has asked for none such.
     */
    public static <T extends Activity> T follow(Class<T> expected) {
        Application app = ApplicationProvider.getApplicationContext();
        Intent intent = shadowOf(app).peekNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            return null;
        }
        shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Runs the main looper until the condition holds, for ten seconds at the most. */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    /** Every text the view shows, depth first, one a line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
