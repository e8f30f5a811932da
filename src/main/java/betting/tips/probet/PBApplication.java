/*
 * Application subclass that starts process-wide services once per launch. It keeps a static
 * reference to itself and sets up crash reporting through Fabric. It then initializes Firebase and
 * Branch, applies the saved app locale as the JVM default, and asks the Alert singleton to load
 * matches.
 */
package betting.tips.probet;

import android.app.Application;
import android.content.Context;

import betting.tips.probet.models.Alert;
import betting.tips.probet.utilities.AppLocale;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.google.firebase.FirebaseApp;

import io.branch.referral.Branch;
import io.fabric.sdk.android.Fabric;

import java.util.Locale;

public class PBApplication extends Application {

    private static PBApplication mInstance;

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned first so getInstance is non-null during the later setup.
        mInstance = this;

        configureCrashReporting();

        Fabric.with(this, new Crashlytics());
        FirebaseApp.initializeApp(this);

        Branch.getAutoInstance(this);

        Locale.setDefault(new Locale(AppLocale.getInstance().getLocale(this)));

        try {
            // An exception here is only printed, so startup continues.
            Alert.getInstance().getMatches(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void configureCrashReporting() {
        CrashlyticsCore core = new CrashlyticsCore.Builder()
                .disabled(BuildConfig.DEBUG).build();

        Fabric.with(this, new Crashlytics.Builder().core(core).build());
    }

    public static Context getInstance() {
        return mInstance;
    }
}
