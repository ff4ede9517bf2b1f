package fr.pcsoft.wdjava.core.utils;

/** Stands in for the runtime class of that name. */
public final class Utils {
    private Utils() {
    }

    public static boolean isHexadecimal(String s) {
        return !s.isEmpty() && s.matches("[0-9A-Fa-f]+");
    }
}
