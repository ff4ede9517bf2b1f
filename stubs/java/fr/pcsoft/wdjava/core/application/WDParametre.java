package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.WDObjet;

/** Stands in for the runtime class of that name: a procedure's parameter. */
public final class WDParametre {
    private WDParametre() {
    }

    public static WDObjet traiterParametre(WDObjet parametre, int rang, boolean local, int type) {
        return parametre;
    }
}
