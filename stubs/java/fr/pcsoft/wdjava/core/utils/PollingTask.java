package fr.pcsoft.wdjava.core.utils;

import fr.pcsoft.wdjava.thread.MainThread;

/**
 * Stands in for the runtime class of that name: starts work on the main thread, then waits, one
 * step of 100 ms after another up to the maximum, until a result ends the wait.
 */
public abstract class PollingTask {
    private int pas = 1;
    private int maxPas;
    private volatile boolean fini;
    private volatile Object resultat;

    protected abstract void start();

    public void setStep(int pas) {
        this.pas = Math.max(1, pas);
    }

    public void setMaxSteps(int maxPas) {
        this.maxPas = maxPas;
    }

    public void setResult(Object resultat) {
        this.resultat = resultat;
        fini = true;
    }

    public Object getResult() {
        return resultat;
    }

    public void execute() throws InterruptedException {
        MainThread.post(this::start);
        for (int i = 0; i < maxPas && !fini; i += pas) {
            Thread.sleep(100L * pas);
        }
    }
}
