package fr.pcsoft.wdjava.core.utils;

import fr.pcsoft.wdjava.thread.MainThread;

/** Stands in for the runtime class of that name: an operation that its caller waits for, or only starts. */
public abstract class AsyncTask extends ResultOperation {
    private Object resultat;

    public void runAndWait() throws Exception {
        resultat = executer();
    }

    public void start() {
        MainThread.post(this::execute);
    }

    public Object getResult() {
        return resultat;
    }
}
