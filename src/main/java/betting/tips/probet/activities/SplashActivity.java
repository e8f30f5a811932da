/*
 * Startup screen that loads stored state and then decides where to go. It loads the user, asks for
 * the country list, records a match id or URL from notification extras, resets filters unless the
 * user chose to remember them, starts billing, and creates the default notification channel on API
 * 26 and above. Last, it asks LocationManager for a country code. With neither a code nor a stored
 * country it opens PickCountryActivity; otherwise it stores the located country if none is saved
 * and calls syncData.
 */
package betting.tips.probet.activities;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Patterns;
import android.widget.ImageView;

import betting.tips.probet.R;
import betting.tips.probet.models.user.CurrentUser;
import betting.tips.probet.utilities.Billing;
import betting.tips.probet.utilities.CountryStore;
import betting.tips.probet.utilities.FilterStore;
import betting.tips.probet.utilities.LocalNotification;
import betting.tips.probet.utilities.LocationManager;
import betting.tips.probet.utilities.UnlockTips;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Locale;

/**
 * The splash screen that loads the stored user, filters and purchases
 * and resolves the user's country before syncing data
 */
public class SplashActivity extends BaseActivity {

    @BindView(R.id.ballImg)
    ImageView ballImg;

    private LocationManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        CurrentUser.getInstance().getUser(this);

        manager = LocationManager.getInstance(this);
        // Requested at startup, before any later country picker uses the list.
        manager.fetchAllAvailableCountries();

        if (getIntent().getExtras() != null) {
            //coming from notification
            //open match details
            if (getIntent().getExtras().containsKey("match_id")) {
                String match_id = getIntent().getExtras().getString("match_id");
                if (match_id != null) {
                    LocalNotification.getInstance().setMatchId(Integer.parseInt(match_id));
                }
            } else if (getIntent().getExtras().containsKey("url")) {
                String url = getIntent().getExtras().getString("url");
                // Only strings that match Android's web URL pattern are kept.
                if (Patterns.WEB_URL.matcher(url).matches()) {
                    LocalNotification.getInstance().setUrl(url);
                }
            }
        }

        // The reset happens before loading, so getFilters reads the defaults when filters are not
        // remembered.
        if (!FilterStore.getInstance().rememberFilters(this)) {
            FilterStore.getInstance().resetFilters(this);
        }

        FilterStore.getInstance().getFilters(this);

        // The callback runs after billing starts; an existing premium purchase marks tips as
        // unlocked.
        Billing.getInstance().initiate(this, () -> {
            if (Billing.getInstance().hasPurchasedPremium()) {
                //if premium in app purchase exists, needsUnlock is not true anymore
                UnlockTips.unlockTips(SplashActivity.this, true);
            }
        });

        //create default android notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String id = getString(R.string.default_notification_channel_id);
            String name = getString(R.string.default_notification_channel_name);
            // IMPORTANCE_LOW makes notifications on this channel appear without sound.
            NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }

        fetchUserLocation();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        manager.onRequesPermissionsResult(requestCode, permissions, grantResults);
    }

    private void fetchUserLocation() {
        manager.getLocationServices(true, countryCode -> {
            // The picker opens only when both the location code and the stored country are
            // missing.
            if (countryCode == null && CountryStore.getInstance().getCode(SplashActivity.this) == null) {
                showActivity(PickCountryActivity.class);
            } else {
                // A stored country takes precedence: with "FR" stored and "DE" located, "FR" is
                // kept. In this branch countryCode is non-null whenever nothing is stored.
                if (CountryStore.getInstance().getCode(this) == null) {
                    Locale l = manager.getCurrentLocale(countryCode);
                    CountryStore.getInstance().setCountry(this, l, false);
                }

                syncData();
            }
        });
    }

}
