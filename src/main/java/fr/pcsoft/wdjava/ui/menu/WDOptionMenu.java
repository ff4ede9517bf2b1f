package fr.pcsoft.wdjava.ui.menu;

import fr.pcsoft.wdjava.thread.EventThread;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/** An option of a menu: its selection runs its code on the event thread, when it listens for it. */
public class WDOptionMenu extends WDChamp {
    private boolean ecouteSelection;

    public WDOptionMenu(boolean actif, boolean avecCode) {
    }

    public void selectionOptionMenu() {
    }

    protected void activerEcouteurSelectionMenu() {
        ecouteSelection = true;
    }

    /** A user selects the option. */
    public void selectionner() {
        if (ecouteSelection) {
            EventThread.executer(fenetre, this::selectionOptionMenu);
        }
    }

    public void setConteneurMenu(WDMenu menu) {
    }

    public void setEtat(int etat) {
    }

    public void setImage(String image) {
    }

    public void setVisible(boolean visible) {
    }

    public void setCochee(boolean cochee) {
    }

    public void setNumero(int numero) {
    }

    public void setAffichageDansActionBar(boolean actionBar) {
    }

    public void setIconePredefinie(int icone) {
    }
}
