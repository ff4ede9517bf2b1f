package fr.pcsoft.wdjava.thread;

import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.debug.Trace;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stands in for the runtime's event thread: event code (a click, a menu selection) runs here, one
 * event after another, so that a modal dialog can wait on the main thread for its answer.
 */
public final class EventThread {
    private static final ExecutorService executeur = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "WDEvenement");
        t.setDaemon(true);
        return t;
    });
    private static final AtomicInteger enCours = new AtomicInteger();

    private EventThread() {
    }

    public static void executer(WDFenetre fenetre, Runnable code) {
        enCours.incrementAndGet();
        executeur.execute(() -> {
            try {
                WDContexte.setMaFenetre(fenetre);
                code.run();
            } catch (RuntimeException e) {
                Trace.logError("event code failed", e);
            } finally {
                enCours.decrementAndGet();
            }
        });
    }

    /** An event is queued or running. */
    public static boolean isOccupe() {
        return enCours.get() > 0;
    }
}
