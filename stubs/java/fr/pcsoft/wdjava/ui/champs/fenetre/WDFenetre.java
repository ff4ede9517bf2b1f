package fr.pcsoft.wdjava.ui.champs.fenetre;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.font.FontStyle;
import fr.pcsoft.wdjava.ui.menu.WDMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the runtime class of that name: a window. Each opening makes its controls anew
 * (creerChamps, initialiserObjet, declarerGlobale, then the init code) and lays them out at their
 * positions and sizes in its activity.
 */
public abstract class WDFenetre extends WDChamp {
    private final List<WDChamp> champs = new ArrayList<>();
    private WDMenu menuPrincipal;
    private String titre = "";
    private int couleurFond = -1;
    private Activity activite;

    protected abstract void creerChamps();

    public abstract WDProjet getProjet();

    public abstract IWDEnsembleElement getEnsemble();

    public void declarerGlobale(WDObjet[] table) {
    }

    protected void declarerGlobale(WDObjet[] table, int nbObligatoires, int nbParametres) {
    }

    /** The window's init code, run once its controls stand. */
    public void init() {
    }

    public View ouvrir(Activity activite) {
        this.activite = activite;
        champs.clear();
        menuPrincipal = null;
        creerChamps();
        initialiserObjet();
        WDContexte.setMaFenetre(this);
        declarerGlobale(null);
        FrameLayout racine = new FrameLayout(activite);
        racine.setBackgroundColor(couleur(couleurFond, 0xFFFFFFFF));
        for (WDChamp champ : champs) {
            View vue = champ.creerVue(activite);
            if (vue != null) {
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(champ.getLargeur(), champ.getHauteur());
                lp.leftMargin = champ.getX();
                lp.topMargin = champ.getY();
                racine.addView(vue, lp);
            }
        }
        activite.setTitle(titre);
        init();
        return racine;
    }

    public void fermer(Activity activite) {
        if (this.activite == activite) {
            this.activite = null;
        }
    }

    public void checkOuverture() {
        if (activite == null) {
            throw new IllegalStateException("The window " + nom + " is not open");
        }
    }

    public Activity getActivite() {
        return activite;
    }

    public WDFenetre getWDFenetreThis() {
        return this;
    }

    public List<WDChamp> getChamps() {
        return champs;
    }

    public WDMenu getMenuPrincipal() {
        return menuPrincipal;
    }

    public String getTitre() {
        return titre;
    }

    protected void ajouter(String nom, WDChamp champ) {
        champs.add(champ);
    }

    /**
     * The action bar passed in is dropped in this stub, so a window opened here shows none,
     * whereas the runtime shows the window's action bar.
     */
    protected void ajouterActionBar(WDActionBar actionBar) {
    }

    protected void ajouterMenuPrincipal(WDMenu menu) {
        menuPrincipal = menu;
    }

    public FontStyle creerPolice_GEN(String nom, double taille, int style) {
        return new FontStyle(nom, taille, style);
    }

    protected void initExecProcLocale(String nomProcedure) {
    }

    protected void finExecProcLocale() {
    }

    @Override
    public WDObjet getProp(EWDPropriete propriete) {
        if (propriete == EWDPropriete.PROP_TITRE) {
            return new WDChaineU(titre);
        }
        return super.getProp(propriete);
    }

    @Override
    public void setProp(EWDPropriete propriete, WDObjet valeur) {
        if (propriete == EWDPropriete.PROP_TITRE) {
            setTitre(valeur.getString());
        } else {
            super.setProp(propriete, valeur);
        }
    }

    public void setTitre(String titre) {
        this.titre = titre;
        Activity a = activite;
        if (a != null) {
            fr.pcsoft.wdjava.thread.MainThread.post(() -> a.setTitle(titre));
        }
    }

    public void setCouleurFond(int couleur) {
        couleurFond = couleur;
    }

    public void setCouleur(int couleur) {
    }

    public void setPositionFenetre(int position) {
    }

    public void setPersistant(boolean persistant) {
    }

    public void setGFI(boolean gfi) {
    }

    public void setAnimationFenetre(int animation) {
    }

    /**
     * This setter and those below it, down to setCopieEcranAutorisee, store nothing in this stub.
     * A background image, system bar colour or screenshot setting therefore has no effect here,
     * whereas the runtime applies them to the window.
     */
    public void setImageFond(String image, int mode, int x, int y) {
    }

    public void setCouleurTexteAutomatique(int couleur) {
    }

    public void setCouleurBarreSysteme(int couleur) {
    }

    public void setCopieEcranAutorisee(boolean autorisee) {
    }

    public int getModeActionBar() {
        return 1;
    }

    public int getModeBarreSysteme() {
        return 1;
    }

    public int getModeContexteHF() {
        return 1;
    }

    public String getNomGabarit() {
        return "";
    }

    public boolean isAvecAscenseurAuto() {
        return true;
    }

    public boolean isAvecBarreDeTitre() {
        return true;
    }

    public boolean isGabaritSombre() {
        return false;
    }

    public boolean isIgnoreModeNuit() {
        return false;
    }

    public boolean isMasquageAutomatiqueActionBar() {
        return false;
    }

    public boolean isMaximisee() {
        return true;
    }

    public boolean isUniteAffichageLogique() {
        return false;
    }
}
