// Stand-in for Branch deep linking (not served here): there is no link service, so a session
// finds no referring link.
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Branch {

    private static Branch instance;

    public static Branch getAutoInstance(Context context) {
        if (instance == null) {
            synchronized (Branch.class) {
                if (instance == null) {
                    instance = new Branch();
                }
            }
        }
        return instance;
    }

    /**
     * Null before getAutoInstance.
     */
    public static Branch getInstance() {
        return instance;
    }

    /**
     * Calls back on the main looper with empty referring params and no error.
     */
    public void initSession(BranchReferralInitListener callback, Uri data, Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onInitFinished(new JSONObject(), null));
    }

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }
}
