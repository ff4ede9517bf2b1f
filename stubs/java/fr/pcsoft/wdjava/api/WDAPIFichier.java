package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.ApplicationManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/** Stands in for the runtime class of that name: the external (text) file functions, over java.io. */
public final class WDAPIFichier {
    /** fOuvre: read. */
    public static final int FO_LECTURE = 1;

    private static final Map<Integer, Closeable> ouverts = new HashMap<>();
    private static int dernierNumero;

    private WDAPIFichier() {
    }

    /** The app's files folder. */
    public static WDObjet fRepExe() {
        return new WDChaineU(ApplicationManager.getInstance().getContext().getFilesDir().getAbsolutePath());
    }

    /** The date and time of a file's last change (AAAAMMJJHHMMSSCCC), empty when it does not exist. */
    public static WDObjet fDateHeure(String chemin) {
        File f = new File(chemin);
        if (!f.exists()) {
            WDAPIVM.setErreur("The file " + chemin + " does not exist");
            return new WDChaineU("");
        }
        return new WDChaineU(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date(f.lastModified())));
    }

    public static WDBooleen fFichierExiste(String chemin) {
        return new WDBooleen(new File(chemin).isFile());
    }

    public static WDBooleen fSupprime(String chemin) {
        boolean ok = new File(chemin).delete();
        if (!ok) {
            WDAPIVM.setErreur("The file " + chemin + " could not be deleted");
        }
        return new WDBooleen(ok);
    }

    /** Opens a text file: FO_LECTURE reads it, any other mode creates it anew and writes; -1 on failure. */
    public static synchronized int fOuvre(String chemin, int mode) {
        try {
            // Any mode other than FO_LECTURE opens a new, empty file for writing. A mode meant to
            // append, which the runtime's fOuvre offers, therefore loses the file's earlier lines
            // here.
            Closeable fichier = mode == FO_LECTURE
                    ? new BufferedReader(new InputStreamReader(new FileInputStream(chemin), jeu()))
                    : new BufferedWriter(new OutputStreamWriter(new FileOutputStream(chemin), jeu()));
            ouverts.put(++dernierNumero, fichier);
            return dernierNumero;
        } catch (IOException e) {
            WDAPIVM.setErreur(e.getMessage());
            return -1;
        }
    }

    /** The next line, without its end; EOT past the last line. */
    public static synchronized WDObjet fLitLigne(int numero) {
        try {
            String ligne = ((BufferedReader) ouverts.get(numero)).readLine();
            return new WDChaineU(ligne == null ? WDAPIChaine.EOT : ligne);
        } catch (IOException | RuntimeException e) {
            WDAPIVM.setErreur(e.getMessage());
            return new WDChaineU(WDAPIChaine.EOT);
        }
    }

    public static synchronized WDBooleen fEcritLigne(int numero, String ligne) {
        try {
            BufferedWriter fichier = (BufferedWriter) ouverts.get(numero);
            fichier.write(ligne);
            fichier.write("\r\n");
            return new WDBooleen(true);
        } catch (IOException | RuntimeException e) {
            WDAPIVM.setErreur(e.getMessage());
            return new WDBooleen(false);
        }
    }

    public static synchronized void fFerme(int numero) {
        Closeable fichier = ouverts.remove(numero);
        try {
            if (fichier != null) {
                fichier.close();
            }
        } catch (IOException e) {
            WDAPIVM.setErreur(e.getMessage());
        }
    }

    /** The text encoding of the project: ANSI (windows-1252) or UTF-8. */
    static Charset jeu() {
        WDProjet projet = WDProjet.getInstance();
        return projet != null && projet.isModeAnsi() ? Charset.forName("windows-1252") : StandardCharsets.UTF_8;
    }
}
