package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/** Stands in for the runtime class of that name: the project, its windows, globals and resources. */
public abstract class WDProjet implements IWDEnsembleElement {
    private static WDProjet instance;

    private final Map<String, WDFenetre> fenetres = new LinkedHashMap<>();
    private final Map<String, WDObjet> globales = new HashMap<>();
    private final Map<String, Integer> fichiersAssocies = new HashMap<>();

    protected WDProjet() {
        instance = this;
    }

    public static WDProjet getInstance() {
        return instance;
    }

    /** The start: resources, procedure sets, the project's init code, then the first window. */
    void lancer() {
        declarerRessources();
        initCollections();
        trtInitProjet();
        WDAPIFenetre.ouvre(fenetres.values().iterator().next());
    }

    /** The end: the project's closing code, the procedure sets', then the end-of-app listeners. */
    public void terminer() {
        trtTerminaisonProjet();
        terminaisonCollections();
        ApplicationManager.getInstance().terminer();
    }

    public boolean isPremiereFenetre(WDFenetre fenetre) {
        return fenetres.values().iterator().next() == fenetre;
    }

    protected void setLangueProjet(int[] languesAffichage, int[] languesNat, int langueDefaut, boolean arabe) {
    }

    protected void ajouterCollectionProcedures(WDCollProcAndroid collection) {
    }

    protected void setPaletteCouleurGabarit(int[] palette) {
    }

    protected void ajouterFenetre(String nom, WDFenetre fenetre) {
        fenetres.put(nom, fenetre);
    }

    protected void ajouterVariableGlobale(String nom, WDObjet valeur) {
        globales.put(nom, valeur);
    }

    /** An image or sound of the project, known by its design-time path, as a resource of the app. */
    protected void ajouterFichierAssocie(String chemin, int idRessource, String options) {
        fichiersAssocies.put(chemin.toUpperCase(Locale.ROOT), idRessource);
    }

    /** The resource of a design-time path, 0 when none. */
    public int getIdFichierAssocie(String chemin) {
        Integer id = fichiersAssocies.get(chemin.toUpperCase(Locale.ROOT));
        return id == null ? 0 : id;
    }

    public abstract void trtInitProjet();

    public abstract void trtTerminaisonProjet();

    protected abstract void declarerRessources();

    public abstract void initCollections();

    public abstract void terminaisonCollections();

    public abstract int getInfoPlateforme(EWDInfoPlateforme info);

    public abstract boolean isActiveThemeMaterialDesign();

    /** Text files are read and written in ANSI (windows-1252) rather than UTF-8. */
    public abstract boolean isModeAnsi();

    public abstract boolean isCreationAutoFichierDonnees();

    public abstract boolean isIgnoreErreurCertificatHTTPS();

    public abstract boolean isAssistanceAutoHFActive();

    public abstract int getIdIconeApplication();

    public abstract int getIdNomApplication();

    public abstract boolean isUniteAffichageLogique();

    public abstract boolean isAffectationTableauParCopie();

    public abstract String getPackageRacine();

    public abstract String getNomSociete();

    public abstract String getMotDePasseAnalyse();

    public abstract String getVersionApplication();

    public abstract String getNomAPK();

    public abstract String getFichierWDM();

    public abstract boolean isModeGestionFichierMultiUtilisateur();

    public abstract String getNomProjet();

    public abstract String getAdresseEmail();

    public abstract String getNomAnalyse();

    public abstract String getNomConfiguration();
}
