package fr.pcsoft.wdjava.core.application;

/** Stands in for the runtime enum of that name: the screen the project was designed for. */
public enum EWDInfoPlateforme {
    DPI_ECRAN,
    HAUTEUR_BARRE_SYSTEME,
    HAUTEUR_ACTION_BAR,
    HAUTEUR_BARRE_BAS,
    HAUTEUR_BARRE_TITRE,
    HAUTEUR_ECRAN,
    LARGEUR_ECRAN
}
