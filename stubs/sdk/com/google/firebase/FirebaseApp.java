// Stand-in for Firebase's FirebaseApp (not served here). Nothing needs setting up.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    public static void initializeApp(Context context) {
    }
}
