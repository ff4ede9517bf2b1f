/*
 * Maps EWDPropriete ordinals to case numbers: PROP_TYPECONTENU 1, PROP_TYPECODEBARRES 2,
 * PROP_CONTENU 3, PROP_VALEURBRUTE 4, PROP_OPTIONS 5, and 0 for every other property. Each
 * assignment is guarded separately, so a constant missing at run time leaves only its own slot at
 * 0.
 */
package fr.pcsoft.wdjava.media;

import fr.pcsoft.wdjava.core.EWDPropriete;

class PropertyOrdinalMap {
    static final int[] propertyOrdinals;

    static {
        int[] ordinals = new int[EWDPropriete.values().length];
        try {
            ordinals[EWDPropriete.PROP_TYPECONTENU.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[EWDPropriete.PROP_TYPECODEBARRES.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[EWDPropriete.PROP_CONTENU.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[EWDPropriete.PROP_VALEURBRUTE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[EWDPropriete.PROP_OPTIONS.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        propertyOrdinals = ordinals;
    }
}
