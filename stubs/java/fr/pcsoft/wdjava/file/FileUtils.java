package fr.pcsoft.wdjava.file;

import fr.pcsoft.wdjava.core.application.ApplicationManager;

import java.io.File;

/** Stands in for the runtime class of that name: a file by its name, relative to the app's files folder. */
public final class FileUtils {
    private FileUtils() {
    }

    public static File getFile(String nom, boolean creerRepertoire) {
        File f = new File(nom);
        if (!f.isAbsolute()) {
            f = new File(ApplicationManager.getInstance().getContext().getFilesDir(), nom);
        }
        if (creerRepertoire && f.getParentFile() != null) {
            f.getParentFile().mkdirs();
        }
        return f;
    }
}
