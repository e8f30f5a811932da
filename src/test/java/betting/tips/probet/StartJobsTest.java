/*
 * Robolectric tests of the first launch, picking a country on first run and later from settings,
 * the standings screen, and how a country choice sets the app's language. Each test starts from a
 * fresh install; the default Locale is saved when the test instance is built and restored after
 * each test, since the language test changes it. openMain waits until the splash starts
 * MainActivity and then builds that activity from the same intent, so the main screen gets what
 * the splash passed on.
 */
package betting.tips.probet;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import betting.tips.probet.activities.MainActivity;
import betting.tips.probet.activities.PickCountryActivity;
import betting.tips.probet.activities.SplashActivity;
import betting.tips.probet.activities.StandingsActivity;
import betting.tips.probet.firebase.auth.FireAuth;
import betting.tips.probet.network.predictions.PredictionAPIManager;
import betting.tips.probet.network.videos.VideosAPIManager;
import betting.tips.probet.utilities.AppLocale;
import betting.tips.probet.utilities.Billing;
import betting.tips.probet.utilities.CountryStore;

import com.jwang123.flagkit.FlagKit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * JUnit builds a new instance for each test, so this is the default before that test changes
     * it.
     */
    private final Locale deviceLocale = Locale.getDefault();

    @Before
    public void setUp() {
        AppRun.freshInstall();
    }

    @After
    public void tearDown() {
        Locale.setDefault(deviceLocale);
    }

    @Test
    public void firstStartPicksCountryThenStoredCountrySyncsToMain() {
        // With no country stored, launching leads to the country picker.
        AppRun.launch();
        assertNotNull(AppRun.follow(PickCountryActivity.class));

        CountryStore.getInstance().setCountry(app, new Locale("", "ZA"), true);
        // These objects are kept so the checks below can show that launch replaced them with newly
        // loaded ones.
        Object categories = PredictionAPIManager.getInstance().getCategories();
        Object videos = VideosAPIManager.getInstance().getVideos();
        SplashActivity splash = (SplashActivity) AppRun.launch();
        openMain();

        assertTrue(splash.isFinishing());
        assertNotNull(FireAuth.getInstance().currentUser());
        assertNotSame(categories, PredictionAPIManager.getInstance().getCategories());
        // After launch there are 6 categories and 20 videos, loaded fresh.
        assertEquals(6, PredictionAPIManager.getInstance().getCategories().size());
        assertNotSame(videos, VideosAPIManager.getInstance().getVideos());
        assertEquals(20, VideosAPIManager.getInstance().getVideos().size());
        assertFalse(Billing.getInstance().hasPurchasedPremium());
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // Start-up also creates the default notification channel.
        assertNotNull(notifications.getNotificationChannel(app.getString(R.string.default_notification_channel_id)));
    }

    @Test
    public void pickCountryFirstRunThenFromSettings() {
        AppRun.launch();
        PickCountryActivity pick = AppRun.follow(PickCountryActivity.class);
        // Saving with no country picked shows a toast, and the button stays dimmed at alpha 0.2.
        pick.findViewById(R.id.saveBtn).performClick();
        assertEquals("In order to proceed, please pick a country", ShadowToast.getTextOfLatestToast());
        assertEquals(0.2f, pick.findViewById(R.id.saveBtn).getAlpha(), 0.001);

        AppRun.pickCountry(pick, "ng");
        assertEquals("Nigeria", ((TextView) pick.findViewById(R.id.countryTxt)).getText().toString());
        assertTrue(((ImageView) pick.findViewById(R.id.flagImgView)).getDrawable() instanceof ColorDrawable);
        // Once a country is picked, the button becomes fully opaque and the code "ng" is stored.
        assertEquals(1f, pick.findViewById(R.id.saveBtn).getAlpha(), 0.001);
        assertEquals("ng", CountryStore.getInstance().getCode(app));
        ActivityController<MainActivity> main = openMain();

        main.get().findViewById(R.id.settingsBtn).performClick();
        RecyclerView settings = main.get().findViewById(R.id.settingsRecyclerView);
        // The sixth settings row opens the country picker, pre-filled with the current country.
        settings.findViewHolderForAdapterPosition(5).itemView.performClick();
        PickCountryActivity update = AppRun.follow(PickCountryActivity.class);
        assertEquals("Nigeria", ((TextView) update.findViewById(R.id.countryTxt)).getText().toString());
        AppRun.pickCountry(update, "gb");
        // Picked from settings, the picker just finishes and returns to the main screen.
        assertTrue(update.isFinishing());
        assertEquals("gb", CountryStore.getInstance().getCode(app));
        // Pausing and resuming the main screen makes it show the new country, and idling lets that
        // rebinding run before the flag is read.
        main.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        ImageView flag = settings.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.iconImgView);
        assertEquals(((ColorDrawable) FlagKit.drawableWithFlag(app, "gb")).getColor(), ((ColorDrawable) flag.getDrawable()).getColor());
    }

    @Test
    public void standingsOpensOnItsLayout() {
        StandingsActivity standings = Robolectric.buildActivity(StandingsActivity.class, new Intent(app, StandingsActivity.class)).setup().get();
        // The screen shows only its title text.
        assertEquals("Standings\n", AppRun.texts(standings.getWindow().getDecorView()));
    }

    /**
     * The device language wins when the app has it, else the country's code when it names one of
     * the app's languages; only the first choice of a country sets the language.
     */
    @Test
    public void countryChoiceSetsAppLanguage() {
        Locale.setDefault(Locale.ENGLISH);
        CountryStore.getInstance().setCountry(app, new Locale("", "DE"), false);
        // The device language is English, which the app has, so German is not chosen.
        assertEquals("en", AppLocale.getInstance().getLocale(app));
        assertEquals("Germany", CountryStore.getInstance().getCountry(app));

        Locale.setDefault(Locale.JAPANESE);
        CountryStore.getInstance().setCountry(app, new Locale("", "IT"), true);
        // The language stays at en after this choice of Italy.
        assertEquals("en", AppLocale.getInstance().getLocale(app));
        CountryStore.getInstance().setCountry(app, new Locale("", "DE"), false);
        // The result is lower-cased before it is compared.
        assertEquals("de", AppLocale.getInstance().getLocale(app).toLowerCase());
        assertEquals("de", CountryStore.getInstance().getCode(app));

        // Clearing the stored language makes the next choice count as a first one again.
        app.getSharedPreferences("AppLocale", 0).edit().clear().commit();
        CountryStore.getInstance().setCountry(app, new Locale("", "JP"), false);
        // With the device in Japanese, the result is ja.
        assertEquals("ja", AppLocale.getInstance().getLocale(app));
    }

    /** Runs the main looper until the app starts MainActivity, then starts it. */
    private ActivityController<MainActivity> openMain() {
        // peek leaves the intent queued; the next line takes it out, so a later follow does not
        // see it again.
        assertTrue(AppRun.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }
}
