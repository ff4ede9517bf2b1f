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

    public static void logMessage(String message) {
        Log.i(TAG, message);
    }

    public static void logException(String message, Throwable erreur) {
        logError(message, erreur);
    }

    /** Logs a failure when the two values differ. */
    public static void assertEquals(long valeur, long attendu, String message) {
        if (valeur != attendu) {
            fail(message + ": " + valeur + " <> " + attendu);
        }
    }

    /** Logs a failure when the value is not below the limit. */
    public static void assertLessThan(int valeur, int limite, String message) {
        if (valeur >= limite) {
            fail(message + ": " + valeur + " >= " + limite);
        }
    }

    public static void logError(String message, Throwable erreur) {
        Log.e(TAG, message, erreur);
    }
}
