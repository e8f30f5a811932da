// Stand-in for Firebase Cloud Messaging (its push servers can't be reached here): hands out a
// device token made locally.
package com.google.firebase.messaging;

import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class FirebaseMessaging {

    private static FirebaseMessaging instance;
    private final String token = UUID.randomUUID().toString();

    public static FirebaseMessaging getInstance() {
        if (instance == null) {
            synchronized (FirebaseMessaging.class) {
                if (instance == null) {
                    instance = new FirebaseMessaging();
                }
            }
        }
        return instance;
    }

    /**
     * Completes on the main looper, with the same token for the rest of the process.
     */
    public void getToken(OnCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(token));
    }

    public interface OnCompleteListener {
        void onComplete(String token);
    }
}
