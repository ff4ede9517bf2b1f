/*
 * Settings screen with seven entry fields and one save button, all stored in the section
 * MERCISMOBILE of the ini file whose path is held in GWDPMagazijn.getInstance().vWD_gpspad. The
 * setup runs in a set order: creerChamps constructs the field objects, initialiserObjet configures
 * each one and registers it with the window, and init fills each field from its own ini key.
 * Clicking BTN_Opslaan writes every field back under the same seven keys and then closes the
 * window. init and the click handler must use matching key strings, or a saved value will never be
 * read back.
 */
package dornevel.mercis_magazijn.wdgen;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIReg;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

/**
 * The window object itself is reached through the project singleton (see WDActiviteFenetre), so
 * these public fields are what the rest of the project can read.
 */
public class GWDFWIN_Instellingen extends WDFenetre
{
	/**
	 * Each field stays null until creerChamps runs, and initialiserObjet, init and the save click
	 * all dereference them, so creerChamps has to have run before any of those.
	 */
	public GWDEDT_ServerFTP mWD_EDT_ServerFTP;
	public GWDEDT_NaamFTP mWD_EDT_NaamFTP;
	public GWDEDT_PaswoordFTP mWD_EDT_PaswoordFTP;
	public GWDEDT_PoortFTP mWD_EDT_PoortFTP;
	public GWDEDT_TypeFTP mWD_EDT_TypeFTP;
	public GWDEDT_PadFTPMag mWD_EDT_PadFTPMag;
	public GWDEDT_ScannerNr mWD_EDT_ScannerNr;
	public GWDBTN_Opslaan mWD_BTN_Opslaan;

	@Override
	protected void creerChamps()
	{
		// Only construction happens here; position, label and tab order are set later in each
		// field's own initialiserObjet.
		mWD_EDT_ServerFTP = new GWDEDT_ServerFTP();
		mWD_EDT_NaamFTP = new GWDEDT_NaamFTP();
		mWD_EDT_PaswoordFTP = new GWDEDT_PaswoordFTP();
		mWD_EDT_PoortFTP = new GWDEDT_PoortFTP();
		mWD_EDT_TypeFTP = new GWDEDT_TypeFTP();
		mWD_EDT_PadFTPMag = new GWDEDT_PadFTPMag();
		mWD_EDT_ScannerNr = new GWDEDT_ScannerNr();
		mWD_BTN_Opslaan = new GWDBTN_Opslaan();
	}

	@Override
	public void initialiserObjet()
	{
		// Layout check: the fields start at y 8 and step by 48 to 296, each 46 high, ending at
		// 342; the button sits at 350 with height 48, ending at 398, inside the window height of
		// 406.
		super.setNom("WIN_Instellingen");
		super.setType(1);
		super.setCouleurFond(16053492);
		super.setTailleInitiale(320,406);
		super.setTitre("Instellingen");
		// This window's activerEcoute is empty, so no window-level listener is switched on; only
		// the button enables one.
		activerEcoute();
		// Each child is initialised before ajouter, and it is registered under the same string it
		// passes to setNom.
		mWD_EDT_ServerFTP.initialiserObjet();
		super.ajouter("EDT_ServerFTP",mWD_EDT_ServerFTP);
		mWD_EDT_NaamFTP.initialiserObjet();
		super.ajouter("EDT_NaamFTP",mWD_EDT_NaamFTP);
		mWD_EDT_PaswoordFTP.initialiserObjet();
		super.ajouter("EDT_PaswoordFTP",mWD_EDT_PaswoordFTP);
		mWD_EDT_PoortFTP.initialiserObjet();
		super.ajouter("EDT_PoortFTP",mWD_EDT_PoortFTP);
		mWD_EDT_TypeFTP.initialiserObjet();
		super.ajouter("EDT_TypeFTP",mWD_EDT_TypeFTP);
		mWD_EDT_PadFTPMag.initialiserObjet();
		super.ajouter("EDT_PadFTPMag",mWD_EDT_PadFTPMag);
		mWD_EDT_ScannerNr.initialiserObjet();
		super.ajouter("EDT_ScannerNr",mWD_EDT_ScannerNr);
		mWD_BTN_Opslaan.initialiserObjet();
		super.ajouter("BTN_Opslaan",mWD_BTN_Opslaan);
		// Called once, after all eight children have been added.
		super.terminerInitialisation();
	}

	@Override
	public void init()
	{
		// The base init runs first, so the fields exist and are initialised before values are put
		// into them.
		super.init();
		// iniLit is given the section, the key, the empty string as the default for a missing key,
		// and the ini path; with a new ini file, every field starts empty.
		mWD_EDT_ServerFTP.setValeur(WDAPIReg.iniLit("MERCISMOBILE","SERVERFTP","",GWDPMagazijn.getInstance().vWD_gpspad.getString()));
		mWD_EDT_NaamFTP.setValeur(WDAPIReg.iniLit("MERCISMOBILE","NAAMFTP","",GWDPMagazijn.getInstance().vWD_gpspad.getString()));
		mWD_EDT_PaswoordFTP.setValeur(WDAPIReg.iniLit("MERCISMOBILE","PASWOORDFTP","",GWDPMagazijn.getInstance().vWD_gpspad.getString()));
		mWD_EDT_PoortFTP.setValeur(WDAPIReg.iniLit("MERCISMOBILE","POORTFTP","",GWDPMagazijn.getInstance().vWD_gpspad.getString()));
		mWD_EDT_TypeFTP.setValeur(WDAPIReg.iniLit("MERCISMOBILE","TYPEFTP","",GWDPMagazijn.getInstance().vWD_gpspad.getString()));
		mWD_EDT_PadFTPMag.setValeur(WDAPIReg.iniLit("MERCISMOBILE","PADFTPMAG","",GWDPMagazijn.getInstance().vWD_gpspad.getString()));
		mWD_EDT_ScannerNr.setValeur(WDAPIReg.iniLit("MERCISMOBILE","SCANNERNR","",GWDPMagazijn.getInstance().vWD_gpspad.getString()));
	}

	@Override
	public WDProjet getProjet()
	{
		// getProjet and getEnsemble both hand back the same project singleton.
		return GWDPMagazijn.getInstance();
	}

	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPMagazijn.getInstance();
	}

	@Override
	public void activerEcoute()
	{
	}

	/**
	 * Resolves the window through the singleton's mWD_WIN_Instellingen field instead of keeping
	 * its own reference, so it returns whatever that field holds when it is called.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPMagazijn.getInstance().mWD_WIN_Instellingen;
		}
	}
	/**
	 * The field classes are inner, not static, so they can pass the enclosing window to setFenetre
	 * through GWDFWIN_Instellingen.this.
	 */
	class GWDEDT_ServerFTP extends WDChampSaisieSimple
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Instellingen.this.getWDFenetreThis());
			super.setNom("EDT_ServerFTP");
			super.setType(2);
			super.setLibelle("FTP server");
			super.setTypeSaisie(0);
			super.setPositionInitiale(8,8);
			super.setTailleInitiale(304,46);
			super.setVisibleInitial(true);
			// Tab numbers 1 to 8 follow the top-to-bottom order of the controls, and the button is
			// last.
			super.setNumTab(1);
			activerEcoute();
			super.terminerInitialisation();
		}

	}


	class GWDEDT_NaamFTP extends WDChampSaisieSimple
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Instellingen.this.getWDFenetreThis());
			super.setNom("EDT_NaamFTP");
			super.setType(2);
			super.setLibelle("Gebruikersnaam");
			super.setTypeSaisie(0);
			super.setPositionInitiale(8,56);
			super.setTailleInitiale(304,46);
			super.setVisibleInitial(true);
			super.setNumTab(2);
			activerEcoute();
			super.terminerInitialisation();
		}

	}


	class GWDEDT_PaswoordFTP extends WDChampSaisieSimple
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Instellingen.this.getWDFenetreThis());
			super.setNom("EDT_PaswoordFTP");
			super.setType(2);
			super.setLibelle("Paswoord");
			super.setTypeSaisie(0);
			// This is the only field that calls setMotDePasse(true); it comes after setTypeSaisie,
			// as in the configuration order of the other fields.
			super.setMotDePasse(true);
			super.setPositionInitiale(8,104);
			super.setTailleInitiale(304,46);
			super.setVisibleInitial(true);
			super.setNumTab(3);
			activerEcoute();
			super.terminerInitialisation();
		}

	}


	class GWDEDT_PoortFTP extends WDChampSaisieSimple
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Instellingen.this.getWDFenetreThis());
			super.setNom("EDT_PoortFTP");
			super.setType(2);
			super.setLibelle("Poort");
			// The port, FTP type and scanner number fields use input type 1, and the text fields
			// use 0.
			super.setTypeSaisie(1);
			super.setPositionInitiale(8,152);
			super.setTailleInitiale(304,46);
			super.setVisibleInitial(true);
			super.setNumTab(4);
			activerEcoute();
			super.terminerInitialisation();
		}

	}


	class GWDEDT_TypeFTP extends WDChampSaisieSimple
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Instellingen.this.getWDFenetreThis());
			super.setNom("EDT_TypeFTP");
			super.setType(2);
			super.setLibelle("FTP type (1 = passief)");
			super.setTypeSaisie(1);
			super.setPositionInitiale(8,200);
			super.setTailleInitiale(304,46);
			super.setVisibleInitial(true);
			super.setNumTab(5);
			activerEcoute();
			super.terminerInitialisation();
		}

	}


	class GWDEDT_PadFTPMag extends WDChampSaisieSimple
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Instellingen.this.getWDFenetreThis());
			super.setNom("EDT_PadFTPMag");
			super.setType(2);
			super.setLibelle("FTP pad Mercis Magazijn");
			super.setTypeSaisie(0);
			super.setPositionInitiale(8,248);
			super.setTailleInitiale(304,46);
			super.setVisibleInitial(true);
			super.setNumTab(6);
			activerEcoute();
			super.terminerInitialisation();
		}

	}


	class GWDEDT_ScannerNr extends WDChampSaisieSimple
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Instellingen.this.getWDFenetreThis());
			super.setNom("EDT_ScannerNr");
			super.setType(2);
			super.setLibelle("Scanner nummer");
			super.setTypeSaisie(1);
			super.setPositionInitiale(8,296);
			super.setTailleInitiale(304,46);
			super.setVisibleInitial(true);
			super.setNumTab(7);
			activerEcoute();
			super.terminerInitialisation();
		}

	}


	class GWDBTN_Opslaan extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Instellingen.this.getWDFenetreThis());
			super.setNom("BTN_Opslaan");
			super.setType(4);
			super.setLibelle("Opslaan");
			// Centred horizontally: x 80 plus width 160 ends at 240, which leaves 80 on each side
			// of the 320-wide window.
			super.setPositionInitiale(80,350);
			super.setTailleInitiale(160,48);
			super.setVisibleInitial(true);
			super.setNumTab(8);
			super.setStyleLibelleRepos(0x2D2C2D,creerPolice_GEN("Verdana",-8.0,0),0,0x2D2C2D);
			super.setImageFond("C:\\data\\Windev Mobile\\Mercis Magazijn\\Templates\\WM\\190 Gensteel\\Gensteel_Btn_Std.png?E5_A1A6A1A6A1_3NP_8_8_10_10",1,0,1,6);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			// The base handler runs before the seven writes and the close.
			super.clicSurBoutonGauche();
			// The field object itself is passed as the value; each key string matches the one read
			// in init.
			WDAPIReg.iniEcrit("MERCISMOBILE",new WDChaineA("SERVERFTP"),mWD_EDT_ServerFTP,GWDPMagazijn.getInstance().vWD_gpspad.getString());
			WDAPIReg.iniEcrit("MERCISMOBILE",new WDChaineA("NAAMFTP"),mWD_EDT_NaamFTP,GWDPMagazijn.getInstance().vWD_gpspad.getString());
			WDAPIReg.iniEcrit("MERCISMOBILE",new WDChaineA("PASWOORDFTP"),mWD_EDT_PaswoordFTP,GWDPMagazijn.getInstance().vWD_gpspad.getString());
			WDAPIReg.iniEcrit("MERCISMOBILE",new WDChaineA("POORTFTP"),mWD_EDT_PoortFTP,GWDPMagazijn.getInstance().vWD_gpspad.getString());
			WDAPIReg.iniEcrit("MERCISMOBILE",new WDChaineA("TYPEFTP"),mWD_EDT_TypeFTP,GWDPMagazijn.getInstance().vWD_gpspad.getString());
			WDAPIReg.iniEcrit("MERCISMOBILE",new WDChaineA("PADFTPMAG"),mWD_EDT_PadFTPMag,GWDPMagazijn.getInstance().vWD_gpspad.getString());
			WDAPIReg.iniEcrit("MERCISMOBILE",new WDChaineA("SCANNERNR"),mWD_EDT_ScannerNr,GWDPMagazijn.getInstance().vWD_gpspad.getString());
			// The window closes only after all seven writes; an exception from a write would skip
			// the close and leave the window open.
			WDAPIFenetre.ferme();
		}

		/**
		 * Unlike the entry fields, which use the framework's own activerEcoute, the button enables
		 * the click listener that clicSurBoutonGauche depends on.
		 */
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

	}
}
