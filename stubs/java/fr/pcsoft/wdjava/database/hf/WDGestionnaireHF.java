package fr.pcsoft.wdjava.database.hf;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** Stands in for the runtime's HFSQL context: the data files in use and their folder. */
public final class WDGestionnaireHF {
    private static final Map<String, WDFichierHF> fichiers = new HashMap<>();
    private static File repertoire = new File(".");

    private WDGestionnaireHF() {
    }

    public static synchronized WDFichierHF getFichier(String nom) {
        return fichiers.computeIfAbsent(nom.toLowerCase(Locale.ROOT), n -> new WDFichierHF(n, repertoire));
    }

    public static synchronized void changerRepertoire(String fichier, String chemin) {
        File nouveau = new File(chemin);
        if (fichier.equals("*")) {
            repertoire = nouveau;
            fichiers.values().forEach(f -> f.setRepertoire(nouveau));
        } else {
            getFichier(fichier).setRepertoire(nouveau);
        }
    }

    public static synchronized void fermerTout() {
        fichiers.values().forEach(WDFichierHF::fermer);
    }
}
