package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;

/** Stands in for the runtime class of that name: the activity in front. */
public final class ActivityHelper {
    private static volatile Activity activiteEnCours;

    private ActivityHelper() {
    }

    public static Activity getCurrentActivity() {
        return activiteEnCours;
    }

    public static void setCurrentActivity(Activity activite) {
        activiteEnCours = activite;
    }
}
