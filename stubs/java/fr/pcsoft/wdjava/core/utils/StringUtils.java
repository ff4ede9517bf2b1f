package fr.pcsoft.wdjava.core.utils;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/** Stands in for the runtime's string utilities (StringUtils, StringHelper). */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /** The items of a list, separated by commas or tabs. */
    public static String[] split(String s) {
        return s.split("[,\t]");
    }

    /** The parts between separators; the whole string when the separator is empty. */
    public static String[] split(String s, String separateur) {
        if (separateur.isEmpty()) {
            return new String[]{s};
        }
        List<String> parties = new ArrayList<>();
        int debut = 0;
        for (int i = s.indexOf(separateur); i >= 0; i = s.indexOf(separateur, debut)) {
            parties.add(s.substring(debut, i));
            debut = i + separateur.length();
        }
        parties.add(s.substring(debut));
        return parties.toArray(new String[0]);
    }

    /** Every occurrence replaced; an empty search leaves the string as it is. */
    public static String replace(String s, String cherche, String remplace) {
        return cherche.isEmpty() ? s : s.replace(cherche, remplace);
    }

    /** Base64. */
    public static byte[] encode(byte[] donnees) {
        return Base64.getEncoder().encode(donnees);
    }
}
