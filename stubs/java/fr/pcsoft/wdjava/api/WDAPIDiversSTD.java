package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.exceptions.WDAppException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.utils.WDAppUtils;

/** Stands in for the runtime class of that name: LanceAppliAssociee hands a URL to the system. */
public final class WDAPIDiversSTD {
    private WDAPIDiversSTD() {
    }

    public static WDBooleen lanceAppliAssociee(String url) {
        try {
            WDAppUtils.launchUrl(url);
            return new WDBooleen(true);
        } catch (WDAppException e) {
            WDAPIVM.setErreur(e.getMessage());
            return new WDBooleen(false);
        }
    }
}
