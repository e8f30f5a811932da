package betting.tips.probet;

import android.app.Activity;

import betting.tips.probet.activities.MainActivity;
import betting.tips.probet.activities.PickCountryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its users do (README: the start command): the server replacement, the
 * launcher intent on a device in the country given with -Dcountry (gb unless given), the main
 * looper until MainActivity shows, then what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void run() {
        AppRun.startServer();
        AppRun.allowLocation();
        AppRun.launch();
        PickCountryActivity pick = AppRun.follow(PickCountryActivity.class);
        if (pick != null) {
            AppRun.pickCountry(pick, System.getProperty("country", "gb"));
        }
        Activity[] main = new Activity[1];
        AppRun.waitFor(() -> (main[0] = AppRun.follow(MainActivity.class)) != null);
        Activity shown = main[0];
        if (shown == null) {
            System.out.println("The app did not reach MainActivity");
            return;
        }
        AppRun.waitFor(() -> AppRun.texts(shown.findViewById(R.id.customviewpager)).contains(":"));
        System.out.println("MainActivity shows:\n" + AppRun.texts(shown.getWindow().getDecorView()));
    }
}
