package fr.pcsoft.wdjava.api;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import fr.pcsoft.wdjava.core.application.ApplicationManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.thread.MainThread;

/** Stands in for the runtime class of that name: LanceAppliAssociee hands a URL to the system. */
public final class WDAPIDiversSTD {
    private WDAPIDiversSTD() {
    }

    public static WDBooleen lanceAppliAssociee(String url) {
        Context context = ApplicationManager.getInstance().getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            MainThread.executer(() -> {
                context.startActivity(intent);
                return null;
            });
            return new WDBooleen(true);
        } catch (RuntimeException e) {
            WDAPIVM.setErreur(e.getMessage());
            return new WDBooleen(false);
        }
    }
}
