package fr.pcsoft.wdjava.ui.champs.saisie;

import android.content.Context;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import fr.pcsoft.wdjava.thread.EventThread;
import fr.pcsoft.wdjava.thread.MainThread;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/** Stands in for the runtime class of that name: an edit control, its caption above the text typed. */
public class WDChampSaisieSimple extends WDChamp {
    /** setTypeSaisie: text, or a number. */
    public static final int SAISIE_TEXTE = 0;
    public static final int SAISIE_NUMERIQUE = 1;

    private String valeur = "";
    private int typeSaisie = SAISIE_TEXTE;
    private boolean motDePasse;
    private boolean ecouteValidation;
    protected EditText saisie;

    @Override
    public String getString() {
        return saisie == null ? valeur : MainThread.executer(() -> saisie.getText().toString());
    }

    @Override
    public void setValeur(String valeur) {
        this.valeur = valeur;
        if (saisie != null) {
            MainThread.post(() -> saisie.setText(valeur));
        }
    }

    /** The field's code when a user (or a scanner) ends the entry with Enter. */
    public void validationChamp() {
    }

    protected void activerEcouteurValidation() {
        ecouteValidation = true;
    }

    @Override
    public View creerVue(Context context) {
        LinearLayout vue = new LinearLayout(context);
        vue.setOrientation(LinearLayout.VERTICAL);
        TextView titre = new TextView(context);
        titre.setText(libelle);
        titre.setTextColor(0xFF2D2C2D);
        vue.addView(titre);
        saisie = new EditText(context);
        saisie.setSingleLine();
        saisie.setInputType(typeSaisie == SAISIE_NUMERIQUE ? InputType.TYPE_CLASS_NUMBER
                : InputType.TYPE_CLASS_TEXT | (motDePasse ? InputType.TYPE_TEXT_VARIATION_PASSWORD : 0));
        saisie.setText(valeur);
        if (ecouteValidation) {
            saisie.setOnEditorActionListener((v, action, touche) -> {
                if (touche == null || touche.getAction() == KeyEvent.ACTION_DOWN) {
                    EventThread.executer(fenetre, this::validationChamp);
                }
                return true;
            });
        }
        vue.addView(saisie, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        this.vue = vue;
        return vue;
    }

    public void setTypeSaisie(int type) {
        typeSaisie = type;
    }

    public void setMotDePasse(boolean motDePasse) {
        this.motDePasse = motDePasse;
    }
}
