package fr.pcsoft.wdjava.api;

/** Stands in for the runtime class of that name: Sablier, the hourglass, which no Android screen shows. */
public final class WDAPIDivers {
    private WDAPIDivers() {
    }

    public static void sablier() {
        sablier(1);
    }

    public static void sablier(int afficher) {
    }
}
