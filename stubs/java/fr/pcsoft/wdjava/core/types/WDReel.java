package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** Stands in for the runtime class of that name: a real number. */
public class WDReel extends WDObjet {
    private double valeur;

    public WDReel(double valeur) {
        this.valeur = valeur;
    }

    @Override
    public boolean isNumerique() {
        return true;
    }

    @Override
    public String getString() {
        return valeur == Math.rint(valeur) ? Long.toString((long) valeur) : Double.toString(valeur);
    }

    @Override
    public double getDouble() {
        return valeur;
    }

    @Override
    public void setValeur(String valeur) {
        this.valeur = versNombre(valeur);
    }

    @Override
    public void setValeur(double valeur) {
        this.valeur = valeur;
    }
}
