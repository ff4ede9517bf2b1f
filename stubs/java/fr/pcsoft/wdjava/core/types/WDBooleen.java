package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** Stands in for the runtime class of that name: a boolean. */
public class WDBooleen extends WDObjet {
    private boolean valeur;

    public WDBooleen() {
    }

    public WDBooleen(boolean valeur) {
        this.valeur = valeur;
    }

    @Override
    public boolean isNumerique() {
        return true;
    }

    @Override
    public String getString() {
        return valeur ? "1" : "0";
    }

    @Override
    public boolean getBoolean() {
        return valeur;
    }

    @Override
    public double getDouble() {
        return valeur ? 1 : 0;
    }

    @Override
    public void setValeur(String valeur) {
        setValeur(versNombre(valeur));
    }

    @Override
    public void setValeur(WDObjet valeur) {
        this.valeur = valeur.getBoolean();
    }

    @Override
    public void setValeur(double valeur) {
        this.valeur = valeur != 0;
    }

    @Override
    public void setValeur(boolean valeur) {
        this.valeur = valeur;
    }
}
