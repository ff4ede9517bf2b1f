package fr.pcsoft.wdjava.ui.actionbar;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

/** Stands in for the runtime class of that name: a window's action bar; Android's own shows the title. */
public class WDActionBar extends WDChamp {
    public void setParamBoutonGauche(boolean visible, int image, String libelle, String bulle) {
    }

    public void setParamBoutonDroit(boolean visible, int image, String libelle, String bulle) {
    }

    public void setStyleActionBar(int couleurFond, int couleurTexte, boolean ombre) {
    }

    public void setImageFond(String image) {
    }

    public void setStyleBarreNavigation(int couleurFond, int couleurBoutons) {
    }
}
