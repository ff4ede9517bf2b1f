package fr.pcsoft.wdjava.core.debug;

import android.util.Log;

/** Stands in for the runtime's debug trace. */
public final class Trace {
    private static final String TAG = "WD";

    private Trace() {
    }

    public static void logError(String message, Throwable erreur) {
        Log.e(TAG, message, erreur);
    }
}
