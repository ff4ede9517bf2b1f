package fr.pcsoft.wdjava.core.application;

/** Stands in for the runtime class of that name: a task run when the app ends. */
public abstract class ApplicationTask {
    public abstract void execute();
}
