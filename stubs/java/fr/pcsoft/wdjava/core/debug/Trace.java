package fr.pcsoft.wdjava.core.debug;

import android.util.Log;

/** Stands in for the runtime's debug trace. */
public final class Trace {
    private static final String TAG = "WD";

    private Trace() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    /** A case that should not happen happened. */
    public static void fail(String message) {
        Log.wtf(TAG, message);
    }

    public static void logError(String message, Throwable erreur) {
        Log.e(TAG, message, erreur);
    }
}
