package fr.pcsoft.wdjava.ui.style;

import android.widget.TextView;

import fr.pcsoft.wdjava.ui.cadre.Frame;
import fr.pcsoft.wdjava.ui.color.Color;
import fr.pcsoft.wdjava.ui.font.FontStyle;

/** Stands in for the runtime class of that name: how a piece of a control is painted (frame, font, colours). */
public class Style {
    private final Frame cadre;
    private final FontStyle police;
    private final Color fond;
    private final Color texte;

    public Style() {
        this(null, null, null, null);
    }

    public Style(Frame cadre, FontStyle police, Color fond, Color texte) {
        this.cadre = cadre;
        this.police = police;
        this.fond = fond;
        this.texte = texte;
    }

    /** Paints the view with what this style sets; what it leaves unset stays as it is. */
    public void appliquer(TextView vue) {
        if (police != null) {
            police.appliquer(vue);
        }
        if (fond != null) {
            vue.setBackgroundColor(fond.getArgb());
        }
        if (texte != null) {
            vue.setTextColor(texte.getArgb());
        }
    }
}
