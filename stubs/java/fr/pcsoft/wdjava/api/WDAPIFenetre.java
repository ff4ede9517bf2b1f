package fr.pcsoft.wdjava.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import fr.pcsoft.wdjava.core.application.ApplicationManager;
import fr.pcsoft.wdjava.thread.MainThread;
import fr.pcsoft.wdjava.ui.activite.ActivityHelper;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/** Stands in for the runtime class of that name: a window opens in its own activity. */
public final class WDAPIFenetre {
    private WDAPIFenetre() {
    }

    public static void ouvre(WDFenetre fenetre) {
        Activity activite = ActivityHelper.getCurrentActivity();
        Context context = activite != null ? activite : ApplicationManager.getInstance().getContext();
        Intent intent;
        try {
            intent = new Intent(context, Class.forName(fenetre.getClass().getName() + "$WDActiviteFenetre"));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (activite == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        MainThread.post(() -> context.startActivity(intent));
    }

    public static void ouvreFille(WDFenetre fenetre) {
        ouvre(fenetre);
    }

    /** Closes the window whose code runs. */
    public static void ferme() {
        Activity activite = fr.pcsoft.wdjava.core.context.WDContexte.getMaFenetre().getActivite();
        if (activite != null) {
            MainThread.post(activite::finish);
        }
    }

    /** Lets the main thread show what the event code changed so far. */
    public static void multitacheRepeint() {
        MainThread.executer(() -> null);
    }
}
