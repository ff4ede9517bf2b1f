package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** Stands in for the runtime class of that name: a string value. */
public class WDChaine extends WDObjet {
    private String valeur;

    public WDChaine() {
        this("");
    }

    public WDChaine(String valeur) {
        this.valeur = valeur;
    }

    @Override
    public String getString() {
        return valeur;
    }

    @Override
    public void setValeur(String valeur) {
        this.valeur = valeur;
    }
}
