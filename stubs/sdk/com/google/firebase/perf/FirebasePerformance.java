// Stand-in for Firebase Performance Monitoring (not served here): traces record nothing.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

/**
 * newTrace ignores its name; its traces record nothing, unlike Firebase's.
 */
public class FirebasePerformance {

    private static FirebasePerformance instance;

    public static FirebasePerformance getInstance() {
        if (instance == null) {
            synchronized (FirebasePerformance.class) {
                if (instance == null) {
                    instance = new FirebasePerformance();
                }
            }
        }
        return instance;
    }

    public Trace newTrace(String name) {
        return new Trace();
    }
}
