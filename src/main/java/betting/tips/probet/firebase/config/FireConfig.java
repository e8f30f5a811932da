/*
 * Keeps one lazily created instance that asks Firebase Remote Config to fetch values and activate
 * them in one step.
 */
package betting.tips.probet.firebase.config;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class FireConfig {

    private static FireConfig _instance;

    /**
     * The second null test inside the lock stops two threads that both saw null from each creating
     * an instance.
     */
    public static FireConfig getInstance() {
        if (_instance == null) {
            synchronized (FireConfig.class) {
                if (_instance == null) {
                    _instance = new FireConfig();
                }
            }
        }
        return _instance;
    }

    /**
     * Fetched values take effect as soon as the fetch completes.
     */
    public void fetchConfig() {
        // The returned task is not observed, so callers get no signal of success or failure.
        FirebaseRemoteConfig.getInstance().fetchAndActivate();
    }
}
