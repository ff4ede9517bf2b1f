package fr.pcsoft.wdjava.core;

/** Stands in for the runtime's conversions (Converter, Conversion). */
public final class Converter {
    private Converter() {
    }

    /** The number a string starts with, 0 when none. */
    public static double toDouble(String s) {
        return WDObjet.versNombre(s);
    }

    public static int toInt(String s) {
        return (int) WDObjet.versNombre(s);
    }
}
