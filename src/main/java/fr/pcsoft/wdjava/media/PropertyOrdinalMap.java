package fr.pcsoft.wdjava.media;

import fr.pcsoft.wdjava.core.EWDPropriete;

class PropertyOrdinalMap {
    static final int[] propertyOrdinals;

    static {
        int[] a = new int[EWDPropriete.values().length];
        try {
            a[EWDPropriete.PROP_TYPECONTENU.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            a[EWDPropriete.PROP_TYPECODEBARRES.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            a[EWDPropriete.PROP_CONTENU.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            a[EWDPropriete.PROP_VALEURBRUTE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            a[EWDPropriete.PROP_OPTIONS.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        propertyOrdinals = a;
    }
}
