package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/** Stands in for the runtime class of that name: DateVersChaine of a date (AAAAMMJJ) or a date-time. */
public final class WDAPIDate {
    private WDAPIDate() {
    }

    public static WDObjet dateVersChaine(WDObjet date) {
        String s = date.getString();
        if (s.length() < 8) {
            return new WDChaineU("");
        }
        String texte = s.substring(6, 8) + "/" + s.substring(4, 6) + "/" + s.substring(0, 4);
        if (s.length() >= 14) {
            texte += " " + s.substring(8, 10) + ":" + s.substring(10, 12) + ":" + s.substring(12, 14);
        }
        return new WDChaineU(texte);
    }
}
