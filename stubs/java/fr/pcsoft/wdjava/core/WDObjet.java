package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDReel;

/**
 * Stands in for the runtime class of that name: the base of every WLanguage value
 * (variables, controls, data file items).
 */
public abstract class WDObjet {

    public abstract String getString();

    /** A number: its value is added, not concatenated, to another number. */
    public boolean isNumerique() {
        return false;
    }

    public double getDouble() {
        return versNombre(getString());
    }

    public int getInt() {
        return (int) getDouble();
    }

    public long getLong() {
        return (long) getDouble();
    }

    public boolean getBoolean() {
        return getDouble() != 0;
    }

    public void setValeur(String valeur) {
        throw new UnsupportedOperationException(getClass().getName() + " has no value");
    }

    public void setValeur(WDObjet valeur) {
        setValeur(valeur.getString());
    }

    public void setValeur(double valeur) {
        setValeur(new WDReel(valeur).getString());
    }

    public void setValeur(int valeur) {
        setValeur((double) valeur);
    }

    public void setValeur(long valeur) {
        setValeur((double) valeur);
    }

    public void setValeur(boolean valeur) {
        setValeur(valeur ? 1 : 0);
    }

    public WDObjet opPlus(WDObjet autre) {
        if (isNumerique() && autre.isNumerique()) {
            return new WDReel(getDouble() + autre.getDouble());
        }
        return new WDChaineU(getString() + autre.getString());
    }

    public WDObjet opPlus(String autre) {
        return new WDChaineU(getString() + autre);
    }

    public boolean opEgal(int valeur, int options) {
        return getDouble() == valeur;
    }

    public boolean opEgal(String valeur, int options) {
        return getString().equals(valeur);
    }

    public boolean opDiff(String valeur) {
        return !opEgal(valeur, 0);
    }

    public void opInc() {
        setValeur(getDouble() + 1);
    }

    public WDObjet getProp(EWDPropriete propriete) {
        throw new UnsupportedOperationException(getClass().getName() + " has no property " + propriete);
    }

    public void setProp(EWDPropriete propriete, WDObjet valeur) {
        throw new UnsupportedOperationException(getClass().getName() + " has no property " + propriete);
    }

    public void opIncProp(EWDPropriete propriete, WDObjet valeur) {
        setProp(propriete, getProp(propriete).opPlus(valeur));
    }

    /** This value as that type, or null when it is of another. */
    public <T> T checkType(Class<T> type) {
        return type.isInstance(this) ? type.cast(this) : null;
    }

    public WDObjet extraireDebutChaine(int longueur) {
        String s = getString();
        return new WDChaineU(s.substring(0, Math.min(longueur, s.length())));
    }

    @Override
    public String toString() {
        return getString();
    }

    /** The number that a string starts with (spaces, sign, digits, decimals), 0 when none. */
    public static double versNombre(String s) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^\\s*([-+]?(\\d+\\.?\\d*|\\.\\d+))").matcher(s.replace(',', '.'));
        return m.find() ? Double.parseDouble(m.group(1)) : 0;
    }
}
