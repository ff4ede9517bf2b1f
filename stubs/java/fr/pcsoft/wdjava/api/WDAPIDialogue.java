package fr.pcsoft.wdjava.api;

import android.app.AlertDialog;
import android.content.DialogInterface;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.thread.MainThread;
import fr.pcsoft.wdjava.ui.activite.ActivityHelper;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

/**
 * Stands in for the runtime class of that name: Info, Erreur and OuiNon as modal dialogs. Called
 * from event code, they show on the main thread and wait for the answer.
 */
public final class WDAPIDialogue {
    private WDAPIDialogue() {
    }

    public static void info(String message) {
        afficher(null, message, "OK", null);
    }

    public static void erreur(String message) {
        afficher("Fout", message, "OK", null);
    }

    public static WDBooleen ouiNon(String message) {
        return new WDBooleen(afficher(null, message, "Ja", "Nee"));
    }

    public static WDBooleen ouiNon(WDObjet boutonDefaut, String[] lignes) {
        return ouiNon(String.join("\r\n", lignes));
    }

    /** Shows the dialog; true when its first button is pressed. */
    private static boolean afficher(String titre, String message, String oui, String non) {
        BlockingQueue<Boolean> reponse = new ArrayBlockingQueue<>(1);
        MainThread.post(() -> {
            AlertDialog.Builder dialogue = new AlertDialog.Builder(ActivityHelper.getCurrentActivity())
                    .setTitle(titre)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(oui, (DialogInterface d, int b) -> reponse.offer(true));
            if (non != null) {
                dialogue.setNegativeButton(non, (DialogInterface d, int b) -> reponse.offer(false));
            }
            dialogue.show();
        });
        if (MainThread.isMainThread()) {
            return false;
        }
        try {
            return reponse.take();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }
}
