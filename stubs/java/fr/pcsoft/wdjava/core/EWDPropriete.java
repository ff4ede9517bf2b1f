package fr.pcsoft.wdjava.core;

/** Stands in for the runtime enum of that name: the properties that the code reads and sets. */
public enum EWDPropriete {
    PROP_TITRE,
    PROP_LIBELLE,
    PROP_COULEUR,
    PROP_TYPECONTENU,
    PROP_TYPECODEBARRES,
    PROP_CONTENU,
    PROP_VALEURBRUTE,
    PROP_OPTIONS
}
