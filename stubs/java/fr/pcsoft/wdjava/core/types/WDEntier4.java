package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** Stands in for the runtime class of that name: a 4-byte integer. */
public class WDEntier4 extends WDObjet {
    private int valeur;

    public WDEntier4() {
    }

    public WDEntier4(int valeur) {
        this.valeur = valeur;
    }

    public WDEntier4(String valeur) {
        setValeur(valeur);
    }

    @Override
    public boolean isNumerique() {
        return true;
    }

    @Override
    public String getString() {
        return Integer.toString(valeur);
    }

    @Override
    public double getDouble() {
        return valeur;
    }

    @Override
    public void setValeur(String valeur) {
        setValeur(versNombre(valeur));
    }

    @Override
    public void setValeur(WDObjet valeur) {
        setValeur(valeur.getDouble());
    }

    @Override
    public void setValeur(double valeur) {
        this.valeur = (int) valeur;
    }
}
