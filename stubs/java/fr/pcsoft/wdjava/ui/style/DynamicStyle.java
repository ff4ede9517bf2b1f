package fr.pcsoft.wdjava.ui.style;

import fr.pcsoft.wdjava.ui.cadre.Frame;
import fr.pcsoft.wdjava.ui.color.Color;
import fr.pcsoft.wdjava.ui.font.FontStyle;

/** Stands in for the runtime class of that name: a style that resolves, each time it paints, to another. */
public abstract class DynamicStyle extends Style {
    protected DynamicStyle() {
    }

    protected DynamicStyle(Frame cadre, FontStyle police, Color fond, Color texte) {
        super(cadre, police, fond, texte);
    }

    public abstract Style resolveStyle();
}
