/*
 * Holds a menu's options in the order ajouterMenu adds them; getOptions hands out that same list,
 * so changes made through it change the menu.
 */
package fr.pcsoft.wdjava.ui.menu;

import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.font.FontStyle;

import java.util.ArrayList;
import java.util.List;

/** A menu: its options in the order they were added. */
public abstract class WDMenu extends WDChamp {
    private final List<WDOptionMenu> options = new ArrayList<>();

    /**
     * Subclasses give their own option count; nothing here ties it to the size of the list.
     */
    public abstract int getNbSousOptions();

    public void initialiserSousObjets() {
    }

    protected void ajouterMenu(WDOptionMenu option) {
        options.add(option);
    }

    public List<WDOptionMenu> getOptions() {
        return options;
    }

    public void setStyleOptionRepos(int couleur, int couleurFond, FontStyle police) {
    }

    public void setStyleOptionSurvol(int couleur, int couleurFond, FontStyle police) {
    }
}
