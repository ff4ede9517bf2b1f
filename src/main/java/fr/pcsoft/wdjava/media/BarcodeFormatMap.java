package fr.pcsoft.wdjava.media;

class BarcodeFormatMap {
    static final int[] formatOrdinals;

    static {
        int[] ordinals = new int[a.a.a.y.values().length];
        try {
            ordinals[a.a.a.y.QR_CODE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[a.a.a.y.UPC_E.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        formatOrdinals = ordinals;
    }
}
