package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/** Stands in for the runtime class of that name: the language's own functions (Nation, ErreurInfo). */
public final class WDAPIVM {
    private static volatile String erreur = "";
    private static int nation;

    private WDAPIVM() {
    }

    public static void nation(int langue) {
        nation = langue;
    }

    /** The reason the last function that failed gave. */
    public static WDObjet erreurInfo() {
        return new WDChaineU(erreur);
    }

    /** A function failed, for this reason. */
    public static void setErreur(String raison) {
        erreur = raison == null ? "" : raison;
    }
}
