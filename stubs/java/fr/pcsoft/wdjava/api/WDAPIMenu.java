package fr.pcsoft.wdjava.api;

/** Stands in for the runtime class of that name: the WLanguage menu functions (none are called). */
public final class WDAPIMenu {
    private WDAPIMenu() {
    }
}
