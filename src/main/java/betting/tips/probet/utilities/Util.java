/*
 * Gathers stateless static helpers: one formats odds as text, one checks for a connected network,
 * and one opens a URL in the app's BrowserActivity.
 */
package betting.tips.probet.utilities;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import betting.tips.probet.activities.BrowserActivity;

import java.util.Locale;

public class Util {

    /**
     * Odds are shown with two decimals, e.g. 1.5 as "1.50". A missing value shows as "-".
     */
    public static String floatToString(Float value) {
        if (value == null) {
            return "-";
        }

        // Locale.US keeps a dot as the decimal separator whatever the device language; %.2f
        // rounds, e.g. 3.14159 gives "3.14".
        return String.format(Locale.US, "%.2f", value);
    }

    public static boolean haveNetworkConnection(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // This is null when there is no network at all, and the second test also requires the
        // network to be connected rather than only connecting.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Opens the url in the app's own BrowserActivity.
     */
    public static void openUrlInBrowser(Context context, String url) {
        // context should be an activity, since starting an activity from other contexts needs
        // FLAG_ACTIVITY_NEW_TASK, which this intent does not set.
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
