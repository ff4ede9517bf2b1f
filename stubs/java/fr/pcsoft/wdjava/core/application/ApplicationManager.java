package fr.pcsoft.wdjava.core.application;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/** Stands in for the runtime's application manager: the app's context and its end-of-app listeners. */
public final class ApplicationManager {
    private static final ApplicationManager instance = new ApplicationManager();

    private Context context;
    private final List<ApplicationTask> listeners = new ArrayList<>();

    public static ApplicationManager getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    void setContext(Context context) {
        this.context = context;
    }

    /** A system service by name; null when there is none of that name. */
    public Object getSystemService(String nom) {
        return context.getSystemService(nom);
    }

    public PackageManager getPackageManager() {
        return context.getPackageManager();
    }

    public ContentResolver getContentResolver() {
        return context.getContentResolver();
    }

    /** No activity of the app is in front. */
    public boolean isInBackground() {
        return fr.pcsoft.wdjava.ui.activite.ActivityHelper.getCurrentActivity() == null;
    }

    public synchronized void addListener(ApplicationTask task) {
        listeners.add(task);
    }

    /** The app ends: each listener runs once. */
    synchronized void terminer() {
        for (ApplicationTask task : listeners) {
            task.execute();
        }
        listeners.clear();
    }
}
