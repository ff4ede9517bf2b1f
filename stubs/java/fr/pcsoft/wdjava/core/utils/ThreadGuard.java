package fr.pcsoft.wdjava.core.utils;

import fr.pcsoft.wdjava.thread.MainThread;

/** Stands in for the runtime class of that name: what waits for the main thread must not run on it. */
public final class ThreadGuard {
    private ThreadGuard() {
    }

    public static void check() {
        if (MainThread.isMainThread()) {
            throw new IllegalStateException("This call waits for the main thread: it can't run on it");
        }
    }
}
