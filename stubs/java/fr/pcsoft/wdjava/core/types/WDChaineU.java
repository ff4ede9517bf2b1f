package fr.pcsoft.wdjava.core.types;

/** Stands in for the runtime class of that name: a string value. */
public class WDChaineU extends WDChaine {
    public WDChaineU() {
    }

    public WDChaineU(String valeur) {
        super(valeur);
    }
}
