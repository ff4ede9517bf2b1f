package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Stands in for the runtime class of that name: INILit and INIEcrit on an INI file. */
public final class WDAPIReg {
    private WDAPIReg() {
    }

    public static synchronized WDObjet iniLit(String section, String cle, String defaut, String chemin) {
        List<String> lignes = lire(chemin);
        int i = trouverCle(lignes, section, cle);
        return new WDChaineU(i < 0 ? defaut : lignes.get(i).substring(lignes.get(i).indexOf('=') + 1));
    }

    public static synchronized WDBooleen iniEcrit(String section, WDObjet cle, WDObjet valeur, String chemin) {
        List<String> lignes = lire(chemin);
        String ligne = cle.getString() + "=" + valeur.getString();
        int i = trouverCle(lignes, section, cle.getString());
        if (i >= 0) {
            lignes.set(i, ligne);
        } else {
            int debut = trouverSection(lignes, section);
            if (debut < 0) {
                lignes.add("[" + section + "]");
                lignes.add(ligne);
            } else {
                int fin = debut + 1;
                while (fin < lignes.size() && !lignes.get(fin).trim().startsWith("[")) {
                    fin++;
                }
                lignes.add(fin, ligne);
            }
        }
        try {
            Files.write(new File(chemin).toPath(), lignes, WDAPIFichier.jeu());
            return new WDBooleen(true);
        } catch (IOException e) {
            WDAPIVM.setErreur(e.getMessage());
            return new WDBooleen(false);
        }
    }

    private static List<String> lire(String chemin) {
        try {
            return new ArrayList<>(Files.readAllLines(new File(chemin).toPath(), WDAPIFichier.jeu()));
        } catch (IOException e) {
            return new ArrayList<>();
        }
    }

    private static int trouverSection(List<String> lignes, String section) {
        for (int i = 0; i < lignes.size(); i++) {
            if (lignes.get(i).trim().equalsIgnoreCase("[" + section + "]")) {
                return i;
            }
        }
        return -1;
    }

    private static int trouverCle(List<String> lignes, String section, String cle) {
        int debut = trouverSection(lignes, section);
        for (int i = debut + 1; debut >= 0 && i < lignes.size() && !lignes.get(i).trim().startsWith("["); i++) {
            int egal = lignes.get(i).indexOf('=');
            if (egal > 0 && lignes.get(i).substring(0, egal).trim().equalsIgnoreCase(cle)) {
                return i;
            }
        }
        return -1;
    }
}
