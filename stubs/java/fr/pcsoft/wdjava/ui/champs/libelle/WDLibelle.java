package fr.pcsoft.wdjava.ui.champs.libelle;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.cadre.Frame;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.font.FontStyle;

/** Stands in for the runtime class of that name: a static text, whose value the code sets. */
public class WDLibelle extends WDChamp {
    private String valeur;
    private boolean miseABlancSiZero;
    private int couleurTexte = -1;
    private int gravite = Gravity.START | Gravity.TOP;
    private FontStyle police;

    /** What the control shows: its value, blank when it is zero and the control blanks zeros. */
    public String getTexte() {
        String texte = valeur == null ? libelle : valeur;
        if (miseABlancSiZero && texte.trim().matches("[-+]?\\d*\\.?\\d+") && versNombre(texte) == 0) {
            return "";
        }
        return texte;
    }

    @Override
    public String getString() {
        return valeur == null ? libelle : valeur;
    }

    @Override
    public void setValeur(String valeur) {
        this.valeur = valeur;
        majVue(() -> ((TextView) vue).setText(getTexte()));
    }

    @Override
    public void setProp(EWDPropriete propriete, WDObjet valeur) {
        if (propriete == EWDPropriete.PROP_COULEUR) {
            couleurTexte = valeur.getInt();
            majVue(() -> ((TextView) vue).setTextColor(couleur(couleurTexte, 0xFF000000)));
        } else {
            super.setProp(propriete, valeur);
        }
    }

    @Override
    public View creerVue(Context context) {
        TextView texte = new TextView(context);
        texte.setText(getTexte());
        texte.setGravity(gravite);
        texte.setTextColor(couleur(couleurTexte, 0xFF000000));
        if (police != null) {
            police.appliquer(texte);
        }
        vue = texte;
        return texte;
    }

    /**
     * Only the text colour and the font are kept in this stub. The background colour, options,
     * shadow and effect are ignored, whereas the runtime paints them on the static text.
     */
    public void setStyleLibelle(int couleur, int couleurFond, FontStyle police, int options, int ombre, int couleurOmbre, int effet) {
        couleurTexte = couleur;
        this.police = police;
    }

    public void setCadrageHorizontal(int cadrage) {
        gravite = (gravite & Gravity.VERTICAL_GRAVITY_MASK) | (cadrage == 1 ? Gravity.CENTER_HORIZONTAL : cadrage == 2 ? Gravity.END : Gravity.START);
    }

    public void setCadrageVertical(int cadrage) {
        gravite = (gravite & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) | (cadrage == 1 ? Gravity.CENTER_VERTICAL : cadrage == 2 ? Gravity.BOTTOM : Gravity.TOP);
    }

    public void setMiseABlancSiZero(boolean blanc) {
        miseABlancSiZero = blanc;
    }

    public void setTypeSaisie(int type) {
    }

    public void setMasqueSaisie(WDObjet masque) {
    }

    public void setEllipse(int ellipse) {
    }

    public void setCadreExterieur(Frame cadre, int gauche, int haut, int droite, int bas) {
    }
}
