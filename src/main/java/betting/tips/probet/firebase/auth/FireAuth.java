package betting.tips.probet.firebase.auth;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

/**
 * Anonymous Firebase sign-in, so requests can carry a user id before the user has an account.
 */
public class FireAuth {

    private static FireAuth _instance;

    public static FireAuth getInstance() {
        if (_instance == null) {
            synchronized (FireAuth.class) {
                if (_instance == null) {
                    _instance = new FireAuth();
                }
            }
        }
        return _instance;
    }

    /**
     * The callback runs on the main thread once sign-in returns. An already signed-in user is
     * kept, so the uid stays the same.
     */
    public void signInAnonymously(final FireAuthCallback callback) {
        FirebaseAuth.getInstance().signInAnonymously(callback::signedIn);
    }

    /**
     * Null until the first sign-in has returned.
     */
    public FirebaseUser currentUser() {
        return FirebaseAuth.getInstance().getCurrentUser();
    }

    public interface FireAuthCallback {
        void signedIn(FirebaseUser user);
    }
}
