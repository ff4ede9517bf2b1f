package fr.pcsoft.wdjava.ui.dialogue;

import android.app.AlertDialog;

import fr.pcsoft.wdjava.thread.MainThread;
import fr.pcsoft.wdjava.ui.activite.ActivityHelper;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

/**
 * Stands in for the runtime class of that name: modal dialogs, shown on the main thread. Called
 * from another thread, it waits for the answer; the main thread can't wait, and gets -1 at once.
 */
public final class DialogManager {
    private static final DialogManager instance = new DialogManager();

    public static DialogManager getInstance() {
        return instance;
    }

    /** The message with up to three buttons; the value of the button pressed. */
    public int showDialog(String message, String titre, String[] boutons, int[] valeurs, int defaut,
                          int icone, int options, String cle, int delai, int style) {
        BlockingQueue<Integer> reponse = new ArrayBlockingQueue<>(1);
        MainThread.post(() -> {
            AlertDialog.Builder dialogue = new AlertDialog.Builder(ActivityHelper.getCurrentActivity())
                    .setTitle(titre).setMessage(message).setCancelable(false)
                    .setPositiveButton(boutons[0], (d, b) -> reponse.offer(valeurs[0]));
            if (boutons.length > 1) {
                dialogue.setNegativeButton(boutons[1], (d, b) -> reponse.offer(valeurs[1]));
            }
            if (boutons.length > 2) {
                dialogue.setNeutralButton(boutons[2], (d, b) -> reponse.offer(valeurs[2]));
            }
            dialogue.show();
        });
        if (MainThread.isMainThread()) {
            return -1;
        }
        try {
            return reponse.take();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return -1;
        }
    }
}
