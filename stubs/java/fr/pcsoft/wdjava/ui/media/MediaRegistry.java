package fr.pcsoft.wdjava.ui.media;

import android.media.MediaScannerConnection;

import fr.pcsoft.wdjava.core.application.ApplicationManager;

/** Stands in for the runtime class of that name: makes a new media file known to the system's media store. */
public final class MediaRegistry {
    private static final MediaRegistry instance = new MediaRegistry();

    public static MediaRegistry getInstance() {
        return instance;
    }

    public void register(String chemin, int type, int options) {
        MediaScannerConnection.scanFile(ApplicationManager.getInstance().getContext(), new String[]{chemin}, null, null);
    }
}
