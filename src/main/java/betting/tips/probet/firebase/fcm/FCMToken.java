package betting.tips.probet.firebase.fcm;

import android.content.Context;

import betting.tips.probet.network.auth.AuthAPIManager;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Keeps the push token of this device. Login and sign-up send it along while it is known.
 */
public class FCMToken {

    private static FCMToken _instance;
    private String fcmToken;

    public static FCMToken getInstance() {
        if (_instance == null) {
            synchronized (FCMToken.class) {
                if (_instance == null) {
                    _instance = new FCMToken();
                }
            }
        }
        return _instance;
    }

    /**
     * Null until saveFCMToken has received a token.
     */
    public String getFcmToken() {
        return fcmToken;
    }

    /**
     * Fetches the token, keeps it and registers it for this device with the account API.
     */
    public static void saveFCMToken(Context context) {
        FirebaseMessaging.getInstance().getToken(token -> {
            getInstance().fcmToken = token;
            // setDevice answers with (null, null) whether or not it worked, so nothing is left to do.
            AuthAPIManager.getInstance().setDevice(token, (user, error) -> {});
        });
    }
}
