package fr.pcsoft.wdjava.core.utils;

/** Stands in for the runtime class of that name: a polling task whose work is a Runnable's. */
public abstract class Task extends PollingTask implements Runnable {
    @Override
    protected void start() {
        run();
    }
}
