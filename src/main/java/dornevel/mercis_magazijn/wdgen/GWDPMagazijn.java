/*
 * Builds the project object that the framework launches through WDLanceur. Its constructor stores
 * itself as the shared instance, sets the language tables, and registers the SET_Mupro procedure
 * set and the five windows by name. trtInitProjet fills three globals and changes the data
 * directory to the executable directory, and trtTerminaisonProjet calls hFerme with "*".
 * initCollections and terminaisonCollections forward to the set, and the other overrides give
 * fixed answers about resources, screen metrics and behaviour switches.
 */
package dornevel.mercis_magazijn.wdgen;

import dornevel.mercis_magazijn.R;

/**
 * Objet de projet.
 */
public class GWDPMagazijn extends fr.pcsoft.wdjava.core.application.WDProjet
{
    /**
     * Stays null until the constructor runs, so getInstance, and the set's getProjet that relies
     * on it, return null before the project is built.
     */
    private static dornevel.mercis_magazijn.wdgen.GWDPMagazijn ms_instance = null;

    /**
     * Holds the unallocated marker until trtInitProjet replaces it with a WDEntier4, so code
     * reading it earlier finds no value.
     */
    public static fr.pcsoft.wdjava.core.WDObjet vWD_gpiok = fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;

    public static fr.pcsoft.wdjava.core.WDObjet vWD_gpinotok = fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;

    /**
     * Chemin d'accès au fichier de configuration
     */
    public static fr.pcsoft.wdjava.core.WDObjet vWD_gpspad = fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;

    /**
     * These field initializers run after super() and before the constructor body, so the window
     * objects already exist when ajouterFenetre registers them.
     */
    public dornevel.mercis_magazijn.wdgen.GWDFWIN_Menu mWD_WIN_Menu = new dornevel.mercis_magazijn.wdgen.GWDFWIN_Menu();
    public dornevel.mercis_magazijn.wdgen.GWDFWIN_Stockopname mWD_WIN_Stockopname = new dornevel.mercis_magazijn.wdgen.GWDFWIN_Stockopname();
    public dornevel.mercis_magazijn.wdgen.GWDFWIN_Picking mWD_WIN_Picking = new dornevel.mercis_magazijn.wdgen.GWDFWIN_Picking();
    public dornevel.mercis_magazijn.wdgen.GWDFWin_VrijScannen mWD_Win_VrijScannen = new dornevel.mercis_magazijn.wdgen.GWDFWin_VrijScannen();
    public dornevel.mercis_magazijn.wdgen.GWDFWIN_Instellingen mWD_WIN_Instellingen = new dornevel.mercis_magazijn.wdgen.GWDFWIN_Instellingen();

    /**
     * Classe de lancement du projet.
     */
    public static class WDLanceur extends fr.pcsoft.wdjava.core.application.WDAbstractLanceur
    {
        public java.lang.Class<? extends fr.pcsoft.wdjava.core.application.WDProjet> getClasseProjet() {
            return dornevel.mercis_magazijn.wdgen.GWDPMagazijn.class;
        }
    }

    /**
     * Retourne l'instance du projet.
     */
    public static dornevel.mercis_magazijn.wdgen.GWDPMagazijn getInstance() {
        return ms_instance;
    }

    public GWDPMagazijn() {
        super();

        // Set before the set and the windows are registered, so getInstance returns this object
        // from that point on.
        ms_instance = this;

        // Both language tables hold one entry each and go to setLangueProjet with the count and
        // flag below.
        int[] tLangueNatArabe = new int[1];
        tLangueNatArabe[0] = 0;
        int[] tLangueAffArabe = new int[1];
        tLangueAffArabe[0] = 2;

        setLangueProjet(tLangueAffArabe,tLangueNatArabe,2,false);

        // Registers the set's eager singleton; its init runs through initCollections, not here.
        ajouterCollectionProcedures(dornevel.mercis_magazijn.wdgen.GWDCPSET_Mupro.getInstance());

        int[] tTmpPal = new int[0];
        setPaletteCouleurGabarit(tTmpPal);

        ajouterFenetre("WIN_Menu",mWD_WIN_Menu);
        ajouterFenetre("WIN_Stockopname",mWD_WIN_Stockopname);
        ajouterFenetre("WIN_Picking",mWD_WIN_Picking);
        ajouterFenetre("Win_VrijScannen",mWD_Win_VrijScannen);
        ajouterFenetre("WIN_Instellingen",mWD_WIN_Instellingen);

    }

    //Accès aux fenêtres du projet


    /**
     * Référence à la fenêtre WIN_Menu
     */
    public dornevel.mercis_magazijn.wdgen.GWDFWIN_Menu getWIN_Menu() {
        // Each getter calls checkOuverture before returning the window, so callers that need that
        // check must use the getters rather than the public fields.
        mWD_WIN_Menu.checkOuverture();
        return mWD_WIN_Menu;
    }

    /**
     * Référence à la fenêtre WIN_Stockopname
     */
    public dornevel.mercis_magazijn.wdgen.GWDFWIN_Stockopname getWIN_Stockopname() {
        mWD_WIN_Stockopname.checkOuverture();
        return mWD_WIN_Stockopname;
    }

    /**
     * Référence à la fenêtre WIN_Picking
     */
    public dornevel.mercis_magazijn.wdgen.GWDFWIN_Picking getWIN_Picking() {
        mWD_WIN_Picking.checkOuverture();
        return mWD_WIN_Picking;
    }

    /**
     * Référence à la fenêtre Win_VrijScannen
     */
    public dornevel.mercis_magazijn.wdgen.GWDFWin_VrijScannen getWin_VrijScannen() {
        mWD_Win_VrijScannen.checkOuverture();
        return mWD_Win_VrijScannen;
    }

    /**
     * Référence à la fenêtre WIN_Instellingen
     */
    public dornevel.mercis_magazijn.wdgen.GWDFWIN_Instellingen getWIN_Instellingen() {
        mWD_WIN_Instellingen.checkOuverture();
        return mWD_WIN_Instellingen;
    }

    /**
     * Initialise les variables globales du projet.
     */
    @Override
    public void trtInitProjet() {
        // Each global is created and given its value before it is registered by name, so the
        // registered objects already hold 32768 and 255.
        vWD_gpiok = new fr.pcsoft.wdjava.core.types.WDEntier4();
        vWD_gpiok.setValeur(32768);

        super.ajouterVariableGlobale("gpiok", vWD_gpiok);
        vWD_gpinotok = new fr.pcsoft.wdjava.core.types.WDEntier4();
        vWD_gpinotok.setValeur(255);

        super.ajouterVariableGlobale("gpinotok", vWD_gpinotok);
        // gpspad gets no value here; it is set only at the end of this method, after the data
        // directory is changed.
        vWD_gpspad = new fr.pcsoft.wdjava.core.types.WDChaineA();

        super.ajouterVariableGlobale("gpspad", vWD_gpspad);
        fr.pcsoft.wdjava.api.WDAPIVM.nation(3);


        // completeRep adds a trailing separator to the executable directory, and that result goes
        // to hChangeRep with "*" as the file argument. The same completed directory is used on the
        // next line, so gpspad becomes that directory directly followed by mercis.ini, with no
        // separator doubled or missing.
        fr.pcsoft.wdjava.api.WDAPIHF.hChangeRep(new fr.pcsoft.wdjava.core.types.WDChaineA("*") , (fr.pcsoft.wdjava.api.WDAPIChaine.completeRep(fr.pcsoft.wdjava.api.WDAPIFichier.fRepExe().getString()).getString()));
        vWD_gpspad.setValeur(((fr.pcsoft.wdjava.core.WDObjet) fr.pcsoft.wdjava.api.WDAPIChaine.completeRep(fr.pcsoft.wdjava.api.WDAPIFichier.fRepExe().getString())).opPlus("mercis.ini"));
    }

    /**
     * Exécute les terminaisons du projet.
     */
    @Override
    public void trtTerminaisonProjet() {
        // Uses the same "*" argument that trtInitProjet passes to hChangeRep.
        fr.pcsoft.wdjava.api.WDAPIHF.hFerme(new fr.pcsoft.wdjava.core.types.WDChaineA("*"));

    }


    /**
     * Fixed metrics: 240 dpi, a 320 by 533 screen, 25 for the system and title bars, and 56 for
     * the action bar. HAUTEUR_BARRE_BAS returns 0 explicitly, and any value not listed reaches the
     * 0 after the switch.
     */
    @Override
    public int getInfoPlateforme(fr.pcsoft.wdjava.core.application.EWDInfoPlateforme infoPlateforme) {
        switch (infoPlateforme)
        {

            case DPI_ECRAN:return 240;
            case HAUTEUR_BARRE_SYSTEME:return 25;
            case HAUTEUR_ACTION_BAR:return 56;
            case HAUTEUR_BARRE_BAS:return 0;
            case HAUTEUR_BARRE_TITRE:return 25;
            case HAUTEUR_ECRAN:return 533;
            case LARGEUR_ECRAN:return 320;

        }
        return 0;
    }

    /**
     * Déclare l'ensemble des ressources (images, styles, ...) du projet.
     */
    @Override
    protected void declarerRessources() {
        // Each call pairs a full design-time file string, including any text after the question
        // mark, with an Android resource id. The last two calls pair sound files, given by bare
        // name, with raw resources.
        super.ajouterFichierAssocie("C:\\DATA\\WINDEV MOBILE\\MERCIS MAGAZIJN\\TEMPLATES\\WM\\190 GENSTEEL\\GENSTEEL_ROLLOVER.PNG", R.drawable.gensteel_rollover_14 , "");
        super.ajouterFichierAssocie("C:\\DATA\\WINDEV MOBILE\\MERCIS MAGAZIJN\\TEMPLATES\\WM\\190 GENSTEEL\\GENSTEEL_BTN_BRW.PNG?E5_A1A6A1A6A1_3NP_8_8_8_8", R.drawable.gensteel_btn_brw_13_np3_8_8_8_8_selector_animh1t0h6t150h1t0h6t150h1t0 , "");
        super.ajouterFichierAssocie("C:\\DATA\\WINDEV MOBILE\\MERCIS MAGAZIJN\\TEMPLATES\\WM\\190 GENSTEEL\\GENSTEEL_BREAK_PICT.PNG?E2_4O", R.drawable.gensteel_break_pict_12_selector , "");
        super.ajouterFichierAssocie("C:\\DATA\\WINDEV MOBILE\\MERCIS MAGAZIJN\\TEMPLATES\\WM\\190 GENSTEEL\\GENSTEEL_BREAK.PNG", R.drawable.gensteel_break_11 , "");
        super.ajouterFichierAssocie("C:\\DATA\\WINDEV MOBILE\\MERCIS MAGAZIJN\\NEXT.PNG?E5", R.drawable.next_10_selector , "");
        super.ajouterFichierAssocie("C:\\DATA\\WINDEV MOBILE\\MERCIS MAGAZIJN\\TEMPLATES\\WM\\190 GENSTEEL\\GENSTEEL_BTN_STD.PNG?E5_A1A6A1A6A1_3NP_8_8_10_10", R.drawable.gensteel_btn_std_9_np3_8_8_10_10_selector_animh1t0h6t150h1t0h6t150h1t0 , "");
        super.ajouterFichierAssocie("C:\\DATA\\WINDEV MOBILE\\MERCIS MAGAZIJN\\TEMPLATES\\WM\\190 GENSTEEL\\GENSTEEL_SELECT.PNG?E5_3NP_4_4_4_4", R.drawable.gensteel_select_8_np3_4_4_4_4_selector , "");
        super.ajouterFichierAssocie("C:\\DATA\\WINDEV MOBILE\\MERCIS MAGAZIJN\\TEMPLATES\\WM\\190 GENSTEEL\\GENSTEEL_RADIO.PNG?E12_8O", R.drawable.gensteel_radio_7_selector , "");
        super.ajouterFichierAssocie("C:\\DATA\\WINDEV MOBILE\\MERCIS MAGAZIJN\\TEMPLATES\\WM\\190 GENSTEEL\\GENSTEEL_EDT.PNG?E5_3NP_8_8_8_8", R.drawable.gensteel_edt_6_np3_8_8_8_8_selector , "");
        super.ajouterFichierAssocie("C:\\DATA\\WINDEV MOBILE\\MERCIS MAGAZIJN\\TEMPLATES\\WM\\190 GENSTEEL\\GENSTEEL_CBOX.PNG?E12_8O", R.drawable.gensteel_cbox_5_selector , "");
        super.ajouterFichierAssocie("error.wav", R.raw.error_4 , "");
        super.ajouterFichierAssocie("ok.wav", R.raw.ok_3 , "");
    }

    /**
     * From here on, the overrides return constant answers to framework queries, so changing one of
     * these behaviours means changing the value returned here.
     */
    @Override
    public boolean isActiveThemeMaterialDesign() {
        return true;
    }

    @Override
    public boolean isModeAnsi() {
        return true;
    }

    @Override
    public boolean isCreationAutoFichierDonnees() {
        return true;
    }

    @Override
    public boolean isIgnoreErreurCertificatHTTPS() {
        return false;
    }

    @Override
    public boolean isAssistanceAutoHFActive() {
        return true;
    }

    /**
     * Runs the set's init, which calls initDeclarationCollection and then
     * finDeclarationCollection.
     */
    @Override
    public void initCollections() {
        dornevel.mercis_magazijn.wdgen.GWDCPSET_Mupro.init();
    }

    /**
     * Counterpart of initCollections: the set's term calls initTerminaisonCollection and then
     * finTerminaisonCollection.
     */
    @Override
    public void terminaisonCollections() {
        dornevel.mercis_magazijn.wdgen.GWDCPSET_Mupro.term();
    }

    @Override
    public int getIdIconeApplication() {
        return R.drawable.i_c_o_n_e________2;
    }

    @Override
    public int getIdNomApplication() {
        return R.string.app_name;
    }

    @Override
    public boolean isUniteAffichageLogique() {
        return false;
    }

    @Override
    public boolean isAffectationTableauParCopie() {
        return true;
    }

    @Override
    public String getPackageRacine() {
        return "dornevel.mercis_magazijn";
    }

    @Override
    public String getNomSociete() {
        return "Acme Software";
    }

    @Override
    public String getMotDePasseAnalyse() {
        return "";
    }

    @Override
    public String getVersionApplication() {
        return "";
    }

    @Override
    public String getNomAPK() {
        return "";
    }

    @Override
    public String getFichierWDM() {
        return null;
    }

    @Override
    public boolean isModeGestionFichierMultiUtilisateur() {
        return true;
    }

    @Override
    public String getNomProjet() {
        return "";
    }

    @Override
    public String getAdresseEmail() {
        return "";
    }

    @Override
    public String getNomAnalyse() {
        return "";
    }

    @Override
    public String getNomConfiguration() {
        return "Android application";
    }

}
