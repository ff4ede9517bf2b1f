package fr.pcsoft.wdjava.core.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import fr.pcsoft.wdjava.core.application.ApplicationManager;
import fr.pcsoft.wdjava.core.exceptions.WDAppException;
import fr.pcsoft.wdjava.thread.MainThread;

/** Stands in for the runtime class of that name. */
public final class WDAppUtils {
    private WDAppUtils() {
    }

    /** Hands the URL to the system (an ACTION_VIEW intent). */
    public static void launchUrl(String url) throws WDAppException {
        Context context = ApplicationManager.getInstance().getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            MainThread.executer(() -> {
                context.startActivity(intent);
                return null;
            });
        } catch (IllegalStateException e) {
            throw new WDAppException(e.getCause() instanceof ActivityNotFoundException ? e.getCause().getMessage() : e.getMessage());
        }
    }
}
