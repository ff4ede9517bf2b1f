package fr.pcsoft.wdjava.core.context;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/** Stands in for the runtime class of that name: the window whose code runs (MaFenêtre). */
public final class WDContexte {
    private static volatile WDFenetre maFenetre;

    private WDContexte() {
    }

    public static WDFenetre getMaFenetre() {
        return maFenetre;
    }

    public static void setMaFenetre(WDFenetre fenetre) {
        maFenetre = fenetre;
    }
}
