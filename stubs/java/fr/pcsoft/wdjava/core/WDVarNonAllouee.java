package fr.pcsoft.wdjava.core;

/** Stands in for the runtime class of that name: a global variable not yet allocated. */
public final class WDVarNonAllouee extends WDObjet {
    public static final WDObjet ref = new WDVarNonAllouee();

    private WDVarNonAllouee() {
    }

    @Override
    public String getString() {
        return "";
    }
}
