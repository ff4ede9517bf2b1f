package fr.pcsoft.wdjava.core.utils;

import android.os.Handler;
import android.os.Looper;

/** Stands in for the runtime class of that name: runs a task on the main thread at a fixed interval until stopped. */
public class TaskTimer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tache;
    private final long intervalle;
    private final Runnable tour = new Runnable() {
        @Override
        public void run() {
            tache.run();
            handler.postDelayed(this, intervalle);
        }
    };

    public TaskTimer(Runnable tache, long intervalle) {
        this.tache = tache;
        this.intervalle = intervalle;
    }

    public void start() {
        handler.postDelayed(tour, intervalle);
    }

    public void stop() {
        handler.removeCallbacks(tour);
    }
}
