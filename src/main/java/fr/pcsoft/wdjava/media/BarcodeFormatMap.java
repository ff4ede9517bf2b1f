/*
 * Builds a table indexed by BarcodeFormat ordinal: QR_CODE maps to 1, UPC_E to 2 and every other
 * format to 0. A NoSuchFieldError only leaves that slot at 0.
 */
package fr.pcsoft.wdjava.media;

import com.google.zxing.BarcodeFormat;

class BarcodeFormatMap {
    static final int[] formatOrdinals;

    static {
        int[] ordinals = new int[BarcodeFormat.values().length];
        try {
            ordinals[BarcodeFormat.QR_CODE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[BarcodeFormat.UPC_E.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        formatOrdinals = ordinals;
    }
}
