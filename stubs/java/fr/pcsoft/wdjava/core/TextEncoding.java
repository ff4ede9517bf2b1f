package fr.pcsoft.wdjava.core;

import java.nio.charset.Charset;

/** Stands in for the runtime class of that name: text to bytes and back, in a named character set. */
public final class TextEncoding {
    private TextEncoding() {
    }

    public static byte[] toBytes(String texte, String jeu) {
        return texte.getBytes(Charset.forName(jeu));
    }

    public static String fromBytes(byte[] octets, String jeu) {
        return new String(octets, Charset.forName(jeu));
    }
}
