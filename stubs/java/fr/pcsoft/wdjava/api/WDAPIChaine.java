package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.resources.messages.Messages;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDReel;

import java.io.File;

/** Stands in for the runtime class of that name: the string functions that the project calls. */
public final class WDAPIChaine {
    /** What ExtraitChaine gives past the last field. */
    public static final String EOT = "\u0004";

    private WDAPIChaine() {
    }

    /** The path, ending with a separator. */
    public static WDObjet completeRep(String chemin) {
        return new WDChaineU(chemin.endsWith(File.separator) ? chemin : chemin + File.separator);
    }

    public static WDObjet val(WDObjet chaine) {
        return new WDReel(WDObjet.versNombre(chaine.getString()));
    }

    /** The field of that rank (from 1) between separators, EOT past the last. */
    public static WDObjet extraitChaine(WDObjet chaine, int rang, WDObjet separateur) {
        String[] champs = chaine.getString().split(java.util.regex.Pattern.quote(separateur.getString()), -1);
        return new WDChaineU(rang >= 1 && rang <= champs.length ? champs[rang - 1] : EOT);
    }

    /** The text with %1, %2 ... replaced by the parameters. */
    public static WDObjet chaineConstruit(WDObjet format, Object... parametres) {
        String[] textes = new String[parametres.length];
        for (int i = 0; i < textes.length; i++) {
            textes[i] = String.valueOf(parametres[i]);
        }
        return new WDChaineU(Messages.getMessage(format.getString(), textes));
    }
}
