package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.database.hf.WDFichierHF;
import fr.pcsoft.wdjava.database.hf.WDGestionnaireHF;

/** Stands in for the runtime class of that name: the HFSQL functions, on SQLite (WDFichierHF). */
public final class WDAPIHF {
    private WDAPIHF() {
    }

    public static WDFichierHF getFichierSansCasseNiAccent(String nom) {
        return WDGestionnaireHF.getFichier(nom);
    }

    /** An item as a search key. */
    public static WDObjet getRubriqueSansCasseNiAccent(String nom) {
        return new WDChaineU(nom);
    }

    /** The folder of a data file, or of all ("*"). */
    public static void hChangeRep(WDObjet fichier, String repertoire) {
        WDGestionnaireHF.changerRepertoire(fichier.getString(), repertoire);
    }

    /** Closes a data file (the file or its name), or all ("*"). */
    public static void hFerme(WDObjet fichier) {
        if (fichier instanceof WDFichierHF) {
            ((WDFichierHF) fichier).fermer();
        } else if (fichier.getString().equals("*")) {
            WDGestionnaireHF.fermerTout();
        } else {
            getFichierSansCasseNiAccent(fichier.getString()).fermer();
        }
    }

    public static WDBooleen hCreation(WDFichierHF fichier) {
        return new WDBooleen(fichier.creer());
    }

    public static void hRaz(WDFichierHF fichier) {
        fichier.raz();
    }

    public static WDBooleen hAjoute(WDFichierHF fichier) {
        return new WDBooleen(fichier.ajouter());
    }

    public static WDBooleen hModifie(WDFichierHF fichier) {
        return new WDBooleen(fichier.modifier());
    }

    public static void hFiltre(WDFichierHF fichier, WDObjet cle, String min, String max, String condition) {
        fichier.filtrer(cle, min, max, condition);
    }

    public static void hDesactiveFiltre(WDFichierHF fichier) {
        fichier.desactiverFiltre();
    }

    public static void hLitPremier(WDFichierHF fichier, WDObjet cle) {
        fichier.lirePremier(cle);
    }

    public static void hLitSuivant(WDFichierHF fichier, WDObjet cle) {
        fichier.lireSuivant(cle);
    }

    public static void hLitRecherchePremier(WDFichierHF fichier, WDObjet cle, WDObjet valeur) {
        fichier.rechercherPremier(cle, valeur);
    }

    /** The last read or search found a record. */
    public static WDBooleen hTrouve(WDFichierHF fichier) {
        return new WDBooleen(!fichier.isEnDehors());
    }

    public static WDBooleen hEnDehors(WDFichierHF fichier) {
        return new WDBooleen(fichier.isEnDehors());
    }
}
