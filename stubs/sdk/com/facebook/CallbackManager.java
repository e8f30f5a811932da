// Stand-in for the Facebook SDK's CallbackManager (its sign-in server can't be reached here):
// hands an activity result to the callback registered for its request code.
package com.facebook;

import android.content.Intent;

import java.util.HashMap;

public class CallbackManager {

    private final HashMap<Integer, Callback> callbacks = new HashMap<>();

    public void registerCallback(int requestCode, Callback callback) {
        callbacks.put(requestCode, callback);
    }

    /**
     * Returns false when no callback is registered for requestCode.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Callback callback = callbacks.get(requestCode);
        if (callback == null) {
            return false;
        }
        callback.onActivityResult(resultCode, data);
        return true;
    }

    public interface Callback {
        void onActivityResult(int resultCode, Intent data);
    }

    public static class Factory {

        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
