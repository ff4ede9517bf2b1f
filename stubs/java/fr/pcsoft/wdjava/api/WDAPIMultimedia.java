package fr.pcsoft.wdjava.api;

import android.content.Context;
import android.net.Uri;

import fr.pcsoft.wdjava.core.application.ApplicationManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.media.SoundPlayer;
import fr.pcsoft.wdjava.thread.MainThread;

/** Stands in for the runtime class of that name: Son plays a sound of the project (its associated file) to its end. */
public final class WDAPIMultimedia {
    private WDAPIMultimedia() {
    }

    public static WDBooleen son(String fichier) {
        Context context = ApplicationManager.getInstance().getContext();
        Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + WDProjet.getInstance().getIdFichierAssocie(fichier));
        try {
            MainThread.executer(() -> new SoundPlayer(context, uri)).play();
            return new WDBooleen(true);
        } catch (Exception e) {
            WDAPIVM.setErreur(e.toString());
            return new WDBooleen(false);
        }
    }
}
