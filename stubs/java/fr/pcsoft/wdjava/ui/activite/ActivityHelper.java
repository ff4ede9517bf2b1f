package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;
import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stands in for the runtime class of that name: the activity in front. */
public final class ActivityHelper {
    private static volatile Activity activiteEnCours;

    private ActivityHelper() {
    }

    public static Activity getCurrentActivity() {
        return activiteEnCours;
    }

    /** Hears the results of the activities that the app starts for a result. */
    public interface ActivityResultListener {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    private static final List<ActivityResultListener> ecouteurs = new CopyOnWriteArrayList<>();

    public static void addActivityResultListener(ActivityResultListener ecouteur) {
        ecouteurs.add(ecouteur);
    }

    public static void removeActivityResultListener(ActivityResultListener ecouteur) {
        ecouteurs.remove(ecouteur);
    }

    static void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (ActivityResultListener ecouteur : ecouteurs) {
            ecouteur.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** Starts the activity from the one given, or from the app when there is none. */
    public static void startActivity(Intent intent, Activity depuis) {
        if (depuis == null) {
            fr.pcsoft.wdjava.core.application.ApplicationManager.getInstance().getContext()
                    .startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            depuis.startActivity(intent);
        }
    }

    public static void setCurrentActivity(Activity activite) {
        activiteEnCours = activite;
    }
}
