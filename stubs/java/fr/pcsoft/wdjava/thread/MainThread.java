package fr.pcsoft.wdjava.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/** Stands in for the runtime class of that name: the main (UI) thread. */
public final class MainThread {
    private MainThread() {
    }

    public static Handler getHandler() {
        return new Handler(Looper.getMainLooper());
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** Runs on the main thread: at once there, else posted. */
    public static void post(Runnable r) {
        if (isMainThread()) {
            r.run();
        } else {
            getHandler().post(r);
        }
    }

    /** Runs on the main thread and waits for its result. */
    public static <T> T executer(Callable<T> c) {
        FutureTask<T> tache = new FutureTask<>(c);
        post(tache);
        try {
            return tache.get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
