package fr.pcsoft.wdjava.core.utils;

import fr.pcsoft.wdjava.thread.MainThread;

import java.util.concurrent.CountDownLatch;

/**
 * Stands in for the runtime class of that name: an operation started on the main thread whose
 * result (or error) comes later, from a listener, and that its caller waits for.
 */
public abstract class ResultOperation {
    private final CountDownLatch fin = new CountDownLatch(1);
    private Object resultat;
    private Exception erreur;

    protected abstract void execute();

    public void setResult(Object resultat) {
        this.resultat = resultat;
        fin.countDown();
    }

    public void setError(Exception erreur) {
        this.erreur = erreur;
        fin.countDown();
    }

    protected void fail(Exception erreur) {
        setError(erreur);
    }

    /** Starts the operation on the main thread and waits for its result; its error is thrown. */
    public Object executer() throws Exception {
        MainThread.post(this::execute);
        fin.await();
        if (erreur != null) {
            throw erreur;
        }
        return resultat;
    }
}
