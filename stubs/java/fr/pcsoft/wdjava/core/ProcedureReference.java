package fr.pcsoft.wdjava.core;

import java.util.function.Function;

/** Stands in for the runtime class of that name: a reference to a WLanguage procedure, by its name. */
public class ProcedureReference {
    private final String nom;
    private final int nbParametres;
    private final Function<WDObjet[], WDObjet> code;

    public ProcedureReference(String nom, int nbParametres, Function<WDObjet[], WDObjet> code) {
        this.nom = nom;
        this.nbParametres = nbParametres;
        this.code = code;
    }

    public int getNbParametres() {
        return nbParametres;
    }

    public WDObjet executer(WDObjet[] parametres) {
        return code.apply(parametres);
    }

    @Override
    public String toString() {
        return nom;
    }
}
