package fr.pcsoft.wdjava.api;

import android.content.Context;
import android.content.pm.PackageManager;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.ApplicationManager;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/** Stands in for the runtime class of that name: ExeInfo, the app's version and file. */
public final class WDAPIExe {
    private WDAPIExe() {
    }

    public static WDObjet exeInfo(String info) {
        Context context = ApplicationManager.getInstance().getContext();
        if (info.equalsIgnoreCase("VERSION")) {
            try {
                return new WDChaineU(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
            } catch (PackageManager.NameNotFoundException e) {
                WDAPIVM.setErreur(e.getMessage());
                return new WDChaineU("");
            }
        }
        if (info.equalsIgnoreCase("Nom")) {
            return new WDChaineU(context.getPackageCodePath());
        }
        // Only VERSION and Nom are answered; the other kinds, which the runtime's ExeInfo also
        // gives, throw here.
        throw new IllegalArgumentException("exeInfo: " + info);
    }
}
