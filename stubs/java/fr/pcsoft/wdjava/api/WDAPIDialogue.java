package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.ui.dialogue.DialogManager;

/**
 * Stands in for the runtime class of that name: Info, Erreur and OuiNon as modal dialogs. Called
 * from event code, they show on the main thread and wait for the answer.
 */
public final class WDAPIDialogue {
    private WDAPIDialogue() {
    }

    public static void info(String message) {
        DialogManager.getInstance().showDialog(message, null, new String[]{"OK"}, new int[]{1}, 0, 0, 0, "", 0, 0);
    }

    public static void erreur(String message) {
        DialogManager.getInstance().showDialog(message, "Fout", new String[]{"OK"}, new int[]{1}, 0, 0, 0, "", 0, 0);
    }

    public static WDBooleen ouiNon(String message) {
        return new WDBooleen(DialogManager.getInstance().showDialog(message, null, new String[]{"Ja", "Nee"},
                new int[]{1, 0}, 0, 0, 0, "", 0, 0) == 1);
    }

    public static WDBooleen ouiNon(WDObjet boutonDefaut, String[] lignes) {
        return ouiNon(String.join("\r\n", lignes));
    }
}
