package fr.pcsoft.wdjava.ui.font;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

/** Stands in for the runtime class of that name: a font (family, size in points, bold). */
public class FontStyle {
    private final String nom;
    private final float taille;
    private final int style;

    public FontStyle(String nom, double taille, int style) {
        this.nom = nom;
        this.taille = (float) Math.abs(taille);
        this.style = style;
    }

    public void appliquer(TextView vue) {
        vue.setTypeface(Typeface.create(nom, (style & 1) != 0 ? Typeface.BOLD : Typeface.NORMAL));
        vue.setTextSize(TypedValue.COMPLEX_UNIT_PT, taille);
    }
}
