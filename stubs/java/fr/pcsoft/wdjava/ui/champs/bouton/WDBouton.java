package fr.pcsoft.wdjava.ui.champs.bouton;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import fr.pcsoft.wdjava.thread.EventThread;
import fr.pcsoft.wdjava.ui.cadre.Frame;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.font.FontStyle;

/** Stands in for the runtime class of that name: a button; a click runs its code on the event thread. */
public class WDBouton extends WDChamp {
    private boolean ecouteClic;
    private int couleurTexte = -1;
    private FontStyle police;
    private String imageFond = "";

    public void clicSurBoutonGauche() {
    }

    protected void activerEcouteurClic() {
        ecouteClic = true;
    }

    @Override
    public View creerVue(Context context) {
        Button bouton = new Button(context);
        bouton.setText(libelle);
        bouton.setTextColor(couleur(couleurTexte, 0xFF000000));
        if (police != null) {
            police.appliquer(bouton);
        }
        int idImage = fenetre.getProjet().getIdFichierAssocie(imageFond);
        if (idImage != 0) {
            bouton.setBackgroundResource(idImage);
        }
        if (ecouteClic) {
            bouton.setOnClickListener(v -> EventThread.executer(fenetre, this::clicSurBoutonGauche));
        }
        vue = bouton;
        return bouton;
    }

    public void setStyleLibelleRepos(int couleur, FontStyle police, int options, int couleurOmbre) {
        couleurTexte = couleur;
        this.police = police;
    }

    public void setImageFond(String image, int mode, int x, int y, int etats) {
        imageFond = image;
    }

    public void setStyleLibelleSurvol(int couleur, FontStyle police, int options, int couleurOmbre) {
    }

    public void setStyleLibelleEnfonce(int couleur, FontStyle police, int options, int couleurOmbre) {
    }

    public void setImageEtat(int etats) {
    }

    public void setImageFondEtat(int etats) {
    }

    public void setLettreAppel(int lettre) {
    }

    public void setTypeBouton(int type) {
    }

    public void setTypeActionPredefinie(int action) {
    }

    public void setBoutonOnOff(boolean onOff) {
    }

    public void setLibelleVAlign(int cadrage) {
    }

    public void setLibelleHAlign(int cadrage) {
    }

    public void setImage(String image, int mode, int etats, int position, Object survol, Object enfonce, Object grise) {
    }

    public void setCadreRepos(Frame cadre) {
    }

    public void setCadreSurvol(Frame cadre) {
    }

    public void setCadreEnfonce(Frame cadre) {
    }

    public void setImageFond9Images(int[] modes, int haut, int bas, int gauche, int droite) {
    }
}
