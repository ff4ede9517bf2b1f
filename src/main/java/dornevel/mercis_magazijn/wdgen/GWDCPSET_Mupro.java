/*
 * Deletes a file by path on request and reports the outcome as a boolean, through the one global
 * procedure of the set registered as "SET_Mupro". One instance is built when the class loads. Both
 * getProjet and getEnsemble return the project singleton, and the project's initCollections and
 * terminaisonCollections run this set's init and term. Each procedure call opens with
 * initExecProcGlobale and closes with finExecProcGlobale.
 */
package dornevel.mercis_magazijn.wdgen;

public class GWDCPSET_Mupro extends fr.pcsoft.wdjava.core.application.WDCollProcAndroid
{
    private static final dornevel.mercis_magazijn.wdgen.GWDCPSET_Mupro ms_instance = new dornevel.mercis_magazijn.wdgen.GWDCPSET_Mupro();

    @Override
    public fr.pcsoft.wdjava.core.application.WDProjet getProjet() {
        return dornevel.mercis_magazijn.wdgen.GWDPMagazijn.getInstance();
    }

    @Override
    public fr.pcsoft.wdjava.core.application.IWDEnsembleElement getEnsemble() {
        return dornevel.mercis_magazijn.wdgen.GWDPMagazijn.getInstance();
    }

    public static final dornevel.mercis_magazijn.wdgen.GWDCPSET_Mupro getInstance() {
        return ms_instance;
    }

    /**
     * <b>Description simplifiée :</b><br>
     * <br>
     * Initialise les variables de la collection de procédures.<br>
     */
    public static void init() {
        ms_instance.initDeclarationCollection();
        finDeclarationCollection();
    }

    /**
     * <b>Description simplifiée :</b><br>
     * <br>
     * Appelle toutes les Terminaisons de la collection de procédures.
     */
    public static void term() {
        ms_instance.initTerminaisonCollection();

        finTerminaisonCollection();
    }

    /**
     * A missing path counts as success, and so does a successful fSupprime. Only a failed delete
     * shows a dialog with the path, two line breaks and erreurInfo, then returns false. So a path
     * that does not exist yields true and nothing is removed.
     */
    public static fr.pcsoft.wdjava.core.WDObjet fWD_muprofDelete(fr.pcsoft.wdjava.core.WDObjet parametre1) {
        ms_instance.initExecProcGlobale("MuprofDelete");
        try {
            fr.pcsoft.wdjava.core.WDObjet wdparam1 = (fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(parametre1,1,false,19));
            fr.pcsoft.wdjava.core.WDObjet wDImpliciteVar0;
            if (!fr.pcsoft.wdjava.api.WDAPIFichier.fFichierExiste(wdparam1.getString()).getBoolean())
            {
                wDImpliciteVar0 = new fr.pcsoft.wdjava.core.types.WDBooleen(true);
            }
            else
            if ((fr.pcsoft.wdjava.api.WDAPIFichier.fSupprime(wdparam1.getString())).getBoolean())
            {
                wDImpliciteVar0 = new fr.pcsoft.wdjava.core.types.WDBooleen(true);
            }
            else
            {
                fr.pcsoft.wdjava.api.WDAPIDialogue.info(((fr.pcsoft.wdjava.core.WDObjet) new fr.pcsoft.wdjava.core.types.WDChaineU("The file was not deleted:")).opPlus(" ").opPlus(wdparam1).opPlus("!").opPlus("\r\n").opPlus("\r\n").opPlus(fr.pcsoft.wdjava.api.WDAPIVM.erreurInfo()).getString());
                wDImpliciteVar0 = new fr.pcsoft.wdjava.core.types.WDBooleen(false);
            }
            return wDImpliciteVar0;
        } finally {
            finExecProcGlobale();
        }
    }

    @Override
    protected java.lang.String getNomCollection() {
        return "SET_Mupro";
    }
}
