/*
 * Robolectric tests of the premium unlock screen, the video highlights, the offer splash, launches
 * that carry notification extras, and the sending of the device's messaging token. startMain
 * stores a country, starts SplashActivity with the launcher intent, optionally carrying extras as
 * a notification would, and waits for MainActivity. await polls until the next started activity is
 * of the wanted class, so intents are consumed in order and a test must await each screen the app
 * opens before the next one it wants. sent reads the bodies the stub server has recorded through
 * reflection on AppRun's static server field. Emails and phone numbers include System.nanoTime so
 * that sign-ups and registrations are new to the server on each run.
 */
package betting.tips.probet;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import betting.tips.probet.activities.AllVideosActivity;
import betting.tips.probet.activities.AuthActivity;
import betting.tips.probet.activities.BrowserActivity;
import betting.tips.probet.activities.MainActivity;
import betting.tips.probet.activities.MatchDetailsActivity;
import betting.tips.probet.activities.SplashActivity;
import betting.tips.probet.activities.SplashOfferActivity;
import betting.tips.probet.activities.UnlockPremiumActivity;
import betting.tips.probet.activities.VideoPlayerActivity;
import betting.tips.probet.firebase.fcm.FCMToken;
import betting.tips.probet.models.Match;
import betting.tips.probet.models.user.CurrentUser;
import betting.tips.probet.utilities.CountryStore;
import betting.tips.probet.utilities.UnlockTips;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 17-21: unlock premium, videos, offer splash, notification launch, device token. The
 * billing stand-in stays unpaid here.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumJobsTest {

    /**
     * Used for the country store, the unlock flags and the package manager.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        AppRun.freshInstall();
    }

    @Test
    public void unlockPremium() {
        MainActivity main = startMain("za", null);
        // In za the offer splash opens over the main screen; awaiting it takes its intent out of
        // the queue so the next await sees the unlock screen.
        await(SplashOfferActivity.class);
        main.findViewById(R.id.premiumBtn).performClick();
        UnlockPremiumActivity unlock = await(UnlockPremiumActivity.class);

        // Unpaid: the billing flow unlocks nothing.
        unlock.findViewById(R.id.unlockBtn).performClick();
        // Lets the posted billing callbacks run before the state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(UnlockTips.needsUnlock(app));
        assertFalse(unlock.isFinishing());

        // The free row (za) asks for a login first.
        assertEquals(View.VISIBLE, unlock.findViewById(R.id.unlockFreeLayout).getVisibility());
        unlock.findViewById(R.id.unlockFreeBtn).performClick();
        // With no user signed in, checking a phone opens sign-in first.
        unlock.findViewById(R.id.checkPhoneBtn).performClick();
        // The nanoTime part makes each run's email new, so the sign-up is accepted.
        signUp(await(AuthActivity.class), "unlock" + System.nanoTime() + "@example.com");

        // A number used before opens the register link.
        checkPhone(unlock, "+27820000000");
        String url = await(BrowserActivity.class).getIntent().getStringExtra("url");
        // The number goes into the link without its "+" and with the country code split off:
        // "+27820000000" becomes "27-820000000".
        assertTrue(url, url.contains("register=1") && url.contains("phone=27-820000000"));
        assertTrue(UnlockTips.needsUnlock(app));

        // A new number is registered and makes the account premium.
        checkPhone(unlock, "+2783" + (System.nanoTime() % 10_000_000));
        assertTrue(AppRun.waitFor(unlock::isFinishing));
        assertTrue(UnlockTips.tipsUnlocked(app));
        assertTrue(CurrentUser.getInstance().getUser(app).getPremium());
        // A premium account hides the main screen's premium button.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.premiumBtn).getVisibility());
    }

    @Test
    public void videos() {
        MainActivity main = startMain("ng", null);
        // Today has five leagues, with the highlights row after the third.
        RecyclerView dates = main.findViewById(R.id.calendarRecyclerView);
        // Child 2 of the calendar strip is today, the day with the highlights row.
        AppRun.waitFor(() -> dates.findViewHolderForAdapterPosition(2) != null && !main.pd.isShowing());
        dates.findViewHolderForAdapterPosition(2).itemView.performClick();
        AppRun.waitFor(() -> !main.pd.isShowing());
        RecyclerView list = main.findViewById(R.id.predictionsRecyclerView);
        int[] row = {-1};
        AppRun.waitFor(() -> {
            // Every adapter item is checked, not only attached rows, because the highlights row
            // may start off screen; the last one of view type 1 is kept.
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                // 1: the highlights row
                row[0] = list.getAdapter().getItemViewType(i) == 1 ? i : row[0];
            }
            return row[0] >= 0;
        });
        // The row must be scrolled into view before its holder and button exist.
        list.scrollToPosition(row[0]);
        AppRun.waitFor(() -> list.findViewHolderForAdapterPosition(row[0]) != null);
        list.findViewHolderForAdapterPosition(row[0]).itemView.findViewById(R.id.viewAllBtn).performClick();

        AllVideosActivity all = await(AllVideosActivity.class);
        RecyclerView videos = all.findViewById(R.id.videosRecyclerView);
        assertTrue(AppRun.waitFor(() -> videos.getChildCount() > 0));
        // The highlights list holds 20 videos, the count StartJobsTest checks after start-up.
        assertEquals(20, videos.getAdapter().getItemCount());
        View first = videos.getChildAt(0);
        assertEquals("Northbridge FC - Eastport United\nHighlights\n", AppRun.texts(first));
        ((RecyclerView) first.findViewById(R.id.videosRecyclerView)).getChildAt(0).performClick();

        VideoPlayerActivity player = await(VideoPlayerActivity.class);
        // The player loads HTML into its WebView with a base URL, and the embed address is looked
        // for in that HTML.
        String page = shadowOf((WebView) player.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("https://video.example/embed/10/"));
    }

    @Test
    public void offerSplash() {
        startMain("gb", null);
        SplashOfferActivity offer = await(SplashOfferActivity.class);
        assertEquals("Register now", ((TextView) offer.findViewById(R.id.offerBtn)).getText().toString());
        // Glide keeps its request target in this view tag, and the target's text names the image
        // url it loads.
        Object image = offer.findViewById(R.id.bckgImg).getTag(R.id.glide_custom_view_target_tag);
        assertTrue(String.valueOf(image).contains("model=https://sports-cms.example/splash/gb.png"));

        // The offer button and the background image open different links, and the close button
        // finishes the splash.
        offer.findViewById(R.id.offerBtn).performClick();
        assertEquals("https://bet.example/gb/register", await(BrowserActivity.class).getIntent().getStringExtra("url"));
        offer.findViewById(R.id.bckgImg).performClick();
        assertEquals("https://bet.example/gb/bonus", await(BrowserActivity.class).getIntent().getStringExtra("url"));
        offer.findViewById(R.id.closeBtn).performClick();
        assertTrue(offer.isFinishing());
    }

    @Test
    public void notificationLaunch() {
        // A match_id extra opens that match's details once the main screen is up.
        startMain("gb", intent -> intent.putExtra("match_id", "107"));
        Match match = await(MatchDetailsActivity.class).getIntent().getParcelableExtra("match");
        assertEquals(107, (int) match.getId());

        // A url extra opens it in the in-app browser.
        startMain("gb", intent -> intent.putExtra("url", "https://news.example/story/1"));
        assertEquals("https://news.example/story/1", await(BrowserActivity.class).getIntent().getStringExtra("url"));

        // An invalid url is ignored, and the earlier one is not opened again: the offer shows.
        startMain("gb", intent -> intent.putExtra("url", "not a link"));
        await(SplashOfferActivity.class);
    }

    @Test
    public void deviceToken() {
        String[] token = new String[1];
        // The token arrives through a callback, so the test waits for it before counting.
        FirebaseMessaging.getInstance().getToken(t -> token[0] = t);
        AppRun.waitFor(() -> token[0] != null);
        // The server may already hold bodies for this token, so only an increase after launch
        // counts.
        long before = sent(token[0], null);
        startMain("ng", null);
        assertTrue(AppRun.waitFor(() -> sent(token[0], null) > before));
        // The token sent is the one the app keeps.
        assertEquals(token[0], FCMToken.getInstance().getFcmToken());

        // Sign-up and sign-in send it too.
        String email = "device" + System.nanoTime() + "@example.com";
        signUp(Robolectric.buildActivity(AuthActivity.class).setup().get(), email);
        AuthActivity signIn = Robolectric.buildActivity(AuthActivity.class).setup().get();
        ((TextView) signIn.findViewById(R.id.emailTxt)).setText(email);
        ((TextView) signIn.findViewById(R.id.passTxt)).setText("secret123");
        signIn.findViewById(R.id.authBtn).performClick();
        assertTrue(AppRun.waitFor(signIn::isFinishing));
        // One body from the sign-up and one from the sign-in.
        assertEquals(2, sent(token[0], email));
    }

    /**
     * Lets a caller add extras to the launch intent, as a notification would; passing null
     * launches as from the home screen.
     */
    private interface Extras {
        void add(Intent intent);
    }

    /** Launches the app in this country from the launcher or, with extras, a notification. */
    private MainActivity startMain(String country, Extras extras) {
        // The country is stored before the splash runs, so the splash goes on to the main screen.
        CountryStore.getInstance().setCountry(app, new Locale("", country), true);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (extras != null) {
            extras.add(intent);
        }
        // setup runs the splash through create, start and resume, and the splash then starts the
        // next screen.
        Robolectric.buildActivity(SplashActivity.class, intent).setup();
        return await(MainActivity.class);
    }

    /** Waits until the app's next started activity is of this class, and starts it. */
    private static <T extends Activity> T await(Class<T> type) {
        // The polling lambda stores the activity it finds, since waitFor returns only whether it
        // was seen.
        List<T> out = new ArrayList<>();
        AppRun.waitFor(() -> {
            T started = AppRun.follow(type);
            // add always returns true, so the wait ends as soon as an activity of this type is
            // followed.
            return started != null && out.add(started);
        });
        // waitFor's result is not checked; this assertion fails with the class name instead.
        assertEquals(type.getSimpleName() + " did not open", 1, out.size());
        return out.get(0);
    }

    private static void signUp(AuthActivity auth, String email) {
        // Switches the form from sign-in to sign-up, which shows the username field.
        auth.findViewById(R.id.changeAuthBtn).performClick();
        ((TextView) auth.findViewById(R.id.usernameTxt)).setText("Tess Tipper");
        ((TextView) auth.findViewById(R.id.emailTxt)).setText(email);
        ((TextView) auth.findViewById(R.id.passTxt)).setText("secret123");
        auth.findViewById(R.id.authBtn).performClick();
        assertTrue(AppRun.waitFor(auth::isFinishing));
    }

    private static void checkPhone(UnlockPremiumActivity unlock, String phone) {
        ((TextView) unlock.findViewById(R.id.phoneTxt)).setText(phone);
        unlock.findViewById(R.id.checkPhoneBtn).performClick();
    }

    /**
     * How many bodies the server replacement kept with this device token: auth/device ones
     * without an email, or else the sign-ups and sign-ins of that email.
     */
    @SuppressWarnings("unchecked")
    private static long sent(String token, String email) {
        try {
            Field server = AppRun.class.getDeclaredField("server");
            Field devices = StubServer.class.getDeclaredField("devices");
            server.setAccessible(true);
            devices.setAccessible(true);
            // Counts over a copy of the list taken at once. With no email, only bodies of exactly
            // two fields match, the token and one other; with an email, bodies that name that
            // email.
            return new ArrayList<>((List<JsonObject>) devices.get(server.get(null))).stream()
                    .filter(d -> token.equals(d.get("token").getAsString()) && (email == null
                            ? d.size() == 2 : d.has("email") && email.equals(d.get("email").getAsString())))
                    .count();
        } catch (ReflectiveOperationException e) {
            // A missing or renamed field fails the test instead of being swallowed.
            throw new AssertionError(e);
        }
    }
}
