package fr.pcsoft.wdjava.core.application;

/** Stands in for the runtime class of that name: a set of global procedures. */
public abstract class WDCollProcAndroid {
    public abstract WDProjet getProjet();

    public abstract IWDEnsembleElement getEnsemble();

    protected abstract String getNomCollection();

    protected void initDeclarationCollection() {
    }

    protected static void finDeclarationCollection() {
    }

    protected void initTerminaisonCollection() {
    }

    protected static void finTerminaisonCollection() {
    }

    protected void initExecProcGlobale(String nomProcedure) {
    }

    protected static void finExecProcGlobale() {
    }
}
