package betting.tips.probet.utilities;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import betting.tips.probet.AppRun;
import betting.tips.probet.R;
import betting.tips.probet.activities.AllVideosActivity;
import betting.tips.probet.activities.AuthActivity;
import betting.tips.probet.activities.SplashActivity;
import betting.tips.probet.activities.UnlockPremiumActivity;
import betting.tips.probet.models.mobsports.Splash;
import betting.tips.probet.models.user.CurrentUser;
import betting.tips.probet.network.mobsports.MobsportsAPIManager;

import com.android.billingclient.api.BillingClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules unlocking rests on: Billing's purchase results, the UnlockTips states sign-in
 * matches, and the sports CMS answers for the splash and the phone numbers.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingRulesTest {

    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        AppRun.startServer();
        CurrentUser.getInstance().removeUser(app);
    }

    @After
    public void tearDown() {
        BillingClient.ownedSkuForTests = null;
    }

    /** Only a finished purchase of the bet tips product counts, in the flow and at start. */
    @Test
    public void purchaseResults() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Billing.getInstance().initiate(app, () -> {});
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(purchase(activity));
        assertFalse(Billing.getInstance().hasPurchasedPremium());
        BillingClient.ownedSkuForTests = "other_product";
        assertFalse(purchase(activity));
        assertFalse(Billing.getInstance().hasPurchasedPremium());
        BillingClient.ownedSkuForTests = "bet_tips";
        assertTrue(purchase(activity));
        assertTrue(Billing.getInstance().hasPurchasedPremium());
    }

    /**
     * Paid: a start finding the purchase unlocks; the unlock screen unlocks, posts BillingEvent
     * and the premium buttons hide.
     */
    @Test
    public void paidUnlock() {
        BillingClient.ownedSkuForTests = "bet_tips";
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(AppRun.waitFor(() -> UnlockTips.tipsUnlocked(app)));

        UnlockTips.unlockTips(app, false);
        AllVideosActivity videos = Robolectric.buildActivity(AllVideosActivity.class).setup().get();
        videos.findViewById(R.id.premiumBtn).performClick();
        UnlockPremiumActivity unlock = AppRun.follow(UnlockPremiumActivity.class);
        assertEquals(View.GONE, unlock.findViewById(R.id.unlockFreeLayout).getVisibility());
        unlock.findViewById(R.id.unlockBtn).performClick();
        assertTrue(AppRun.waitFor(unlock::isFinishing));
        assertTrue(UnlockTips.tipsUnlocked(app));
        assertEquals(View.INVISIBLE, videos.findViewById(R.id.premiumBtn).getVisibility());
    }

    /**
     * A premium account unlocks a locked device; an unlocked device makes the next account
     * premium on the server once, and later accounts are left as they are.
     */
    @Test
    public void unlockStates() {
        assertTrue(UnlockTips.needsUnlock(app));
        signIn("premium@example.com", null);
        assertTrue(UnlockTips.tipsUnlocked(app));
        assertFalse(UnlockTips.premiumCreated(app));

        signIn("first" + System.nanoTime() + "@example.com", "First");
        assertTrue(UnlockTips.premiumCreated(app));
        assertTrue(CurrentUser.getInstance().getUser(app).getPremium());

        signIn("second" + System.nanoTime() + "@example.com", "Second");
        assertFalse(CurrentUser.getInstance().getUser(app).getPremium());
    }

    /** The splash comes only with error 0; a country without one (error 1) or unknown gives none. */
    @Test
    public void splashAnswers() {
        Splash splash = (Splash) answer(cb -> MobsportsAPIManager.getInstance().getSplash("za", cb::accept));
        assertEquals("Register now", splash.getRegisterLabel());
        assertEquals("https://bet.example/za/bonus", splash.getDeepLink());
        assertNull(answer(cb -> MobsportsAPIManager.getInstance().getSplash("ng", cb::accept)));
        assertNull(answer(cb -> MobsportsAPIManager.getInstance().getSplash("fr", cb::accept)));
    }

    /**
     * A number reads as registered once used, registering marks it, and an error status reads as
     * not registered.
     */
    @Test
    public void phoneAnswers() {
        MobsportsAPIManager cms = MobsportsAPIManager.getInstance();
        String fresh = "27-84" + (System.nanoTime() % 10_000_000);
        assertEquals(true, answer(cb -> cms.checkPhoneNumber("27-820000000", cb::accept)));
        assertEquals(false, answer(cb -> cms.checkPhoneNumber(fresh, cb::accept)));
        assertEquals(true, answer(cb -> cms.registerPhoneNumber(fresh, cb::accept)));
        assertEquals(true, answer(cb -> cms.checkPhoneNumber(fresh, cb::accept)));
        assertEquals(false, answer(cb -> cms.checkPhoneNumber(null, cb::accept)));
    }

    private static boolean purchase(Activity activity) {
        return (Boolean) answer(cb -> Billing.getInstance().purchaseBetTips(activity, cb::accept));
    }

    /** What the call hands its callback, once it arrives. */
    private static Object answer(Consumer<Consumer<Object>> call) {
        Object[] out = {app()};
        call.accept(value -> out[0] = value);
        assertTrue(AppRun.waitFor(() -> out[0] != app()));
        return out[0];
    }

    private static Application app() {
        return ApplicationProvider.getApplicationContext();
    }

    /** Signs in, or with a name signs up, through the auth screen. */
    private void signIn(String email, String name) {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        if (name != null) {
            auth.findViewById(R.id.changeAuthBtn).performClick();
            ((TextView) auth.findViewById(R.id.usernameTxt)).setText(name);
        }
        ((TextView) auth.findViewById(R.id.emailTxt)).setText(email);
        ((TextView) auth.findViewById(R.id.passTxt)).setText("secret123");
        auth.findViewById(R.id.authBtn).performClick();
        assertTrue(AppRun.waitFor(auth::isFinishing));
    }
}
