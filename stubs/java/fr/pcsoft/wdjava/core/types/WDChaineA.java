package fr.pcsoft.wdjava.core.types;

/** Stands in for the runtime class of that name: a string value. */
public class WDChaineA extends WDChaine {
    public WDChaineA() {
    }

    public WDChaineA(String valeur) {
        super(valeur);
    }
}
