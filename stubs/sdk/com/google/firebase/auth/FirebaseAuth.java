// Stand-in for Firebase Auth (not served here): anonymous sign-in made locally.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class FirebaseAuth {

    private static FirebaseAuth instance;
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        if (instance == null) {
            synchronized (FirebaseAuth.class) {
                if (instance == null) {
                    instance = new FirebaseAuth();
                }
            }
        }
        return instance;
    }

    /**
     * Completes on the main looper. The first sign-in makes a random uid, later ones return the
     * same user for the rest of the process.
     */
    public void signInAnonymously(OnCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (currentUser == null) {
                currentUser = new FirebaseUser(UUID.randomUUID().toString());
            }
            listener.onComplete(currentUser);
        });
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Null before the first sign-in completes.
     */
    public String getUid() {
        return currentUser == null ? null : currentUser.getUid();
    }

    public interface OnCompleteListener {
        void onComplete(FirebaseUser user);
    }
}
