package fr.pcsoft.wdjava.ui.cadre;

/** Stands in for the runtime class of that name: makes the frames of generated controls. */
public final class WDCadreFactory {
    private WDCadreFactory() {
    }

    public static Frame creerCadre_GEN(int type, int couleurFond, int couleurBord, int couleurOmbre,
                                       double epaisseur, double rayon, int style, int options) {
        return new Frame();
    }
}
