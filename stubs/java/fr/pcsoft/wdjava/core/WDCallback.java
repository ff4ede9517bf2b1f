package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDReel;

/** Stands in for the runtime class of that name: a procedure that Android code calls back. */
public class WDCallback {
    private final ProcedureReference procedure;
    private final int nbParametres;

    private WDCallback(ProcedureReference procedure, int nbParametres) {
        this.procedure = procedure;
        this.nbParametres = nbParametres;
    }

    /** A callback to the procedure; nbParametres -1 takes the procedure's own count. */
    public static WDCallback create(ProcedureReference procedure, int nbParametres, boolean threadPrincipal) {
        return new WDCallback(procedure, nbParametres < 0 ? procedure.getNbParametres() : nbParametres);
    }

    /** A Java value as a WLanguage value. */
    public static WDObjet wrap(Object valeur) {
        if (valeur instanceof WDObjet) {
            return (WDObjet) valeur;
        }
        if (valeur instanceof Boolean) {
            return new WDBooleen((Boolean) valeur);
        }
        if (valeur instanceof Number) {
            return new WDReel(((Number) valeur).doubleValue());
        }
        return new WDChaineU(String.valueOf(valeur));
    }

    public int getParameterCount() {
        return nbParametres;
    }

    public WDObjet execute(WDObjet[] parametres) {
        return procedure.executer(parametres);
    }
}
