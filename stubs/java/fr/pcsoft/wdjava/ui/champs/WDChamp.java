package fr.pcsoft.wdjava.ui.champs;

import android.content.Context;
import android.view.View;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.thread.MainThread;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Stands in for the runtime's control base: a control's name, caption, place and size, and the
 * Android view that shows it. Setters of looks that the stand-in does not draw keep nothing.
 */
public abstract class WDChamp extends WDObjet {
    protected WDFenetre fenetre;
    protected String nom = "";
    protected String libelle = "";
    protected int x, y, largeur, hauteur;
    protected View vue;

    public void initialiserObjet() {
    }

    public void terminerInitialisation() {
    }

    public void activerEcoute() {
    }

    /** The view of the control, made when its window opens; null for what shows no view. */
    public View creerVue(Context context) {
        return null;
    }

    public View getVue() {
        return vue;
    }

    /** Changes the view on the main thread, the event code running elsewhere. */
    protected void majVue(Runnable maj) {
        if (vue != null) {
            MainThread.post(maj);
        }
    }

    public String getNom() {
        return nom;
    }

    public String getLibelle() {
        return libelle;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getLargeur() {
        return largeur;
    }

    public int getHauteur() {
        return hauteur;
    }

    @Override
    public String getString() {
        return libelle;
    }

    @Override
    public WDObjet getProp(EWDPropriete propriete) {
        if (propriete == EWDPropriete.PROP_LIBELLE) {
            return new WDChaineU(libelle);
        }
        return super.getProp(propriete);
    }

    /** A WLanguage colour (0xBBGGRR, negative for the default) as an Android one, or the default given. */
    public static int couleur(int bgr, int defaut) {
        if (bgr < 0) {
            return defaut;
        }
        return 0xFF000000 | ((bgr & 0xFF) << 16) | (bgr & 0xFF00) | ((bgr >> 16) & 0xFF);
    }

    public void setFenetre(WDFenetre fenetre) {
        this.fenetre = fenetre;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }

    public void setPositionInitiale(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void setTailleInitiale(int largeur, int hauteur) {
        this.largeur = largeur;
        this.hauteur = hauteur;
    }

    public void setQuid(long quid) {
    }

    public void setChecksum(String checksum) {
    }

    public void setType(int type) {
    }

    public void setBulle(String bulle) {
    }

    public void setNote(String note, String noteRuntime) {
    }

    public void setCurseurSouris(int curseur) {
    }

    public void setMenuContextuelSysteme() {
    }

    public void setEtatInitial(int etat) {
    }

    public void setPlan(int plan) {
    }

    public void setTailleMin(int largeur, int hauteur) {
    }

    public void setTailleMax(int largeur, int hauteur) {
    }

    public void setVisibleInitial(boolean visible) {
    }

    public void setAltitude(int altitude) {
    }

    public void setAncrageInitial(int ancrage, int tauxLargeur, int tauxHauteur, int tauxX, int tauxY, int options) {
    }

    public void setTauxParallaxe(int x, int y) {
    }

    public void setPresenceLibelle(boolean presence) {
    }

    public void setParamAnimationChamp(int type, int effet, int duree) {
    }

    public void setNavigable(boolean navigable) {
    }

    public void setNumTab(int numero) {
    }
}
