package dornevel.mercis_magazijn.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIExe;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIFtp;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIReg;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.IWDConstanteGen;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.menu.WDMenuPrincipal;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenu;

public class GWDFWIN_Menu extends WDFenetre
{
	public GWDActionBar mWD_ActionBar;
	public GWDBTN_Picking mWD_BTN_Picking;
	public GWDBTN_Stockopname mWD_BTN_Stockopname;
	public GWDBTN_VrijScannen mWD_BTN_VrijScannen;
	public GWDSTC_Aantal mWD_STC_Aantal;
	public GWDM_Menu mWD__Menu;

	@Override
	public void declarerGlobale(final WDObjet [] table)
{
		super.declarerGlobale(table,0,0);
		if (table != null)
		{
		}
		WDContexte.getMaFenetre().opIncProp(EWDPropriete.PROP_TITRE,((WDObjet) new WDChaineA(" ")).opPlus(WDAPIExe.exeInfo("VERSION")).opPlus("\r\n").opPlus(WDAPIDate.dateVersChaine(WDAPIFichier.fDateHeure(WDAPIExe.exeInfo("Nom").getString())).extraireDebutChaine(16)));
	}

	@Override
	protected void creerChamps()
	{
		mWD_BTN_VrijScannen = new GWDBTN_VrijScannen();
		mWD_BTN_Picking = new GWDBTN_Picking();
		mWD_BTN_Stockopname = new GWDBTN_Stockopname();
		mWD_STC_Aantal = new GWDSTC_Aantal();
		mWD_ActionBar = new GWDActionBar();
		mWD__Menu = new GWDM_Menu();
	}

	@Override
	public void initialiserObjet()
	{
		super.setQuid(2403429598172475791l);
		super.setChecksum("1935178100");
		super.setNom("WIN_Menu");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuelSysteme();
		super.setCurseurSouris(0);
		super.setNote("","");
		super.setCouleur(0);
		super.setCouleurFond(16053492);
		super.setPositionInitiale(0,0);
		super.setTailleInitiale(320,406);
		super.setTitre("Magazijn");
		super.setTailleMin(-1,-1);
		super.setTailleMax(20000,20000);
		super.setVisibleInitial(true);
		super.setPositionFenetre(1);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setImageFond("",1,0,1);
		super.setCouleurTexteAutomatique(-201326592);
		super.setCouleurBarreSysteme(-16777215);
		super.setCopieEcranAutorisee(true);
		activerEcoute();
		mWD_BTN_VrijScannen.initialiserObjet();
		super.ajouter("BTN_VrijScannen",mWD_BTN_VrijScannen);
		mWD_BTN_Picking.initialiserObjet();
		super.ajouter("BTN_Picking",mWD_BTN_Picking);
		mWD_BTN_Stockopname.initialiserObjet();
		super.ajouter("BTN_Stockopname",mWD_BTN_Stockopname);
		mWD_STC_Aantal.initialiserObjet();
		super.ajouter("STC_Aantal",mWD_STC_Aantal);
		mWD_ActionBar.initialiserObjet();
		super.ajouterActionBar(mWD_ActionBar);
		mWD__Menu.initialiserObjet();
		ajouterMenuPrincipal(mWD__Menu);
		super.terminerInitialisation();
	}

	@Override
	public WDProjet getProjet()
	{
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

	@Override
	public int getModeActionBar()
	{
		return 1;
	}

	@Override
	public int getModeBarreSysteme()
	{
		return 1;
	}

	@Override
	public int getModeContexteHF()
	{
		return 1;
	}

	@Override
	public String getNomGabarit()
	{
		return "190 GENSTEEL#WM";
	}

	@Override
	public boolean isAvecAscenseurAuto()
	{
		return true;
	}

	@Override
	public boolean isAvecBarreDeTitre()
	{
		return true;
	}

	@Override
	public boolean isGabaritSombre()
	{
		return false;
	}

	@Override
	public boolean isIgnoreModeNuit()
	{
		return false;
	}

	@Override
	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}

	@Override
	public boolean isMaximisee()
	{
		return true;
	}

	@Override
	public boolean isUniteAffichageLogique()
	{
		return false;
	}

	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPMagazijn.getInstance().mWD_WIN_Menu;
		}
	}
	class GWDActionBar extends WDActionBar
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Menu.this.getWDFenetreThis());
			super.setNom("ActionBar");
			super.setNote("","");
			super.setParamBoutonGauche(false,0,"Afsluiten","");
			super.setParamBoutonDroit(false,0,"","");
			super.setStyleActionBar(0x2D2C2D,0xE7E7E7,false);
			super.setImageFond("");
			super.setStyleBarreNavigation(-16777215,0X808080);
			super.terminerInitialisation();
		}

	}


	class GWDSTC_Aantal extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Menu.this.getWDFenetreThis());
			super.setQuid(2403448539057110219l);
			super.setChecksum("2009662937");
			super.setNom("STC_Aantal");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("");
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(80,365);
			super.setTailleInitiale(160,33);
			super.setPlan(0);
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(1);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(5,1000,1000,500,1000,0);
			super.setEllipse(0);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(9724177,-1,creerPolice_GEN("Verdana", -11.0, 1),3,0,0x2D2C2D,0);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,9724177,0X140000,-1,2.0d,2.0d,0,1),0,0,0,0);
			super.setParamAnimationChamp(42,1,200);
			super.setMiseABlancSiZero(true);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	}


	class GWDBTN_Stockopname extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Menu.this.getWDFenetreThis());
			super.setQuid(2403435319100524320l);
			super.setChecksum("1962411504");
			super.setNom("BTN_Stockopname");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Stockopname");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(80,70);
			super.setTailleInitiale(160,48);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(4,1000,1000,500,1000,0);
			super.setNumTab(2);
			super.setLettreAppel(0xFFFF);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("",0,2,1,null,null,null);
			super.setStyleLibelleRepos(0x2D2C2D,creerPolice_GEN("Verdana",-8.0,0),0,0x2D2C2D);
			super.setStyleLibelleSurvol(0x2D2C2D,creerPolice_GEN("Verdana",-8.0,0),0,0x2D2C2D);
			super.setStyleLibelleEnfonce(0x2D2C2D,creerPolice_GEN("Verdana",-8.0,0),0,0x2D2C2D);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,14078672,5657168,15395562,2.0d,2.0d,1,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,14078672,5657168,15395562,2.0d,2.0d,1,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,14078672,5657168,15395562,2.0d,2.0d,1,1));
			super.setImageFond9Images(new int[]{1,4,1,2,2,2,1,4,1},10,10,8,8);
			super.setImageFond("C:\\data\\Windev Mobile\\Mercis Magazijn\\Templates\\WM\\190 Gensteel\\Gensteel_Btn_Std.png?E5_A1A6A1A6A1_3NP_8_8_10_10",1,0,1,6);
			super.setParamAnimationChamp(41,32,300);
			super.setParamAnimationChamp(42,1,200);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDAPIFenetre.ouvreFille(GWDPMagazijn.getInstance().mWD_WIN_Stockopname);
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

	}


	class GWDBTN_Picking extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Menu.this.getWDFenetreThis());
			super.setQuid(2403435306215488657l);
			super.setChecksum("1962277726");
			super.setNom("BTN_Picking");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Picking");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(80,12);
			super.setTailleInitiale(160,48);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(4,1000,1000,500,1000,0);
			super.setNumTab(1);
			super.setLettreAppel(0xFFFF);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("",0,2,1,null,null,null);
			super.setStyleLibelleRepos(0x2D2C2D,creerPolice_GEN("Verdana",-8.0,0),0,0x2D2C2D);
			super.setStyleLibelleSurvol(0x2D2C2D,creerPolice_GEN("Verdana",-8.0,0),0,0x2D2C2D);
			super.setStyleLibelleEnfonce(0x2D2C2D,creerPolice_GEN("Verdana",-8.0,0),0,0x2D2C2D);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,14078672,5657168,15395562,2.0d,2.0d,1,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,14078672,5657168,15395562,2.0d,2.0d,1,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,14078672,5657168,15395562,2.0d,2.0d,1,1));
			super.setImageFond9Images(new int[]{1,4,1,2,2,2,1,4,1},10,10,8,8);
			super.setImageFond("C:\\data\\Windev Mobile\\Mercis Magazijn\\Templates\\WM\\190 Gensteel\\Gensteel_Btn_Std.png?E5_A1A6A1A6A1_3NP_8_8_10_10",1,0,1,6);
			super.setParamAnimationChamp(41,32,300);
			super.setParamAnimationChamp(42,1,200);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDAPIFenetre.ouvreFille(GWDPMagazijn.getInstance().mWD_WIN_Picking);
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

	}


	class GWDBTN_VrijScannen extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Menu.this.getWDFenetreThis());
			super.setQuid(2403431311882520568l);
			super.setChecksum("1948893987");
			super.setNom("BTN_VrijScannen");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Vrij scannen");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(80,128);
			super.setTailleInitiale(160,48);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(4,1000,1000,500,1000,0);
			super.setNumTab(3);
			super.setLettreAppel(0xFFFF);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("",0,2,1,null,null,null);
			super.setStyleLibelleRepos(0x2D2C2D,creerPolice_GEN("Verdana",-8.0,0),0,0x2D2C2D);
			super.setStyleLibelleSurvol(0x2D2C2D,creerPolice_GEN("Verdana",-8.0,0),0,0x2D2C2D);
			super.setStyleLibelleEnfonce(0x2D2C2D,creerPolice_GEN("Verdana",-8.0,0),0,0x2D2C2D);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,14078672,5657168,15395562,2.0d,2.0d,1,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,14078672,5657168,15395562,2.0d,2.0d,1,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,14078672,5657168,15395562,2.0d,2.0d,1,1));
			super.setImageFond9Images(new int[]{1,4,1,2,2,2,1,4,1},10,10,8,8);
			super.setImageFond("C:\\data\\Windev Mobile\\Mercis Magazijn\\Templates\\WM\\190 Gensteel\\Gensteel_Btn_Std.png?E5_A1A6A1A6A1_3NP_8_8_10_10",1,0,1,6);
			super.setParamAnimationChamp(41,32,300);
			super.setParamAnimationChamp(42,1,200);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDAPIFenetre.ouvreFille(GWDPMagazijn.getInstance().mWD_Win_VrijScannen);
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

	}


	class GWDM_Menu extends WDMenuPrincipal
	{
		public GWDMOPT_ImporterenPicking mWD_OPT_ImporterenPicking = new GWDMOPT_ImporterenPicking(true);
		public GWDMOPT_ImporterenStock mWD_OPT_ImporterenStock = new GWDMOPT_ImporterenStock(true);
		public GWDMOPT_Leeg1 mWD_OPT_Leeg1 = new GWDMOPT_Leeg1(true);
		public GWDMOPT_ExporterenStock mWD_OPT_ExporterenStock = new GWDMOPT_ExporterenStock(true);
		public GWDMOPT_Leeg2 mWD_OPT_Leeg2 = new GWDMOPT_Leeg2(true);
		public GWDMOPT_Instellingen mWD_OPT_Instellingen = new GWDMOPT_Instellingen(true);
		public GWDMOPT_InstallerenNieuweVersie mWD_OPT_InstallerenNieuweVersie = new GWDMOPT_InstallerenNieuweVersie(true);
		class GWDMOPT_ImporterenPicking extends WDOptionMenu
		{
			public GWDMOPT_ImporterenPicking(boolean actif)
			{
				super(actif,true);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Menu.this.getWDFenetreThis());
				super.setConteneurMenu(GWDM_Menu.this);
				super.setQuid(2403432205243004790l);
				super.setNom("OPT_ImporterenPicking");
				super.setType(40001);
				super.setLibelle("Importeren voor picking");
				super.setEtat(0);
				super.setImage("");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(3);
				super.setAffichageDansActionBar(false);
				super.setIconePredefinie(-1);
				activerEcoute();
			}

			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				fWD_importeren(new WDEntier4(1));
			}

			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}

		}
		class GWDMOPT_ImporterenStock extends WDOptionMenu
		{
			public GWDMOPT_ImporterenStock(boolean actif)
			{
				super(actif,true);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Menu.this.getWDFenetreThis());
				super.setConteneurMenu(GWDM_Menu.this);
				super.setQuid(2440186115910010100l);
				super.setNom("OPT_ImporterenStock");
				super.setType(40001);
				super.setLibelle("Importeren voor stock");
				super.setEtat(0);
				super.setImage("");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(2);
				super.setAffichageDansActionBar(false);
				super.setIconePredefinie(-1);
				activerEcoute();
			}

			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				fWD_importeren(new WDEntier4(2));
			}

			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}

		}
		class GWDMOPT_Leeg1 extends WDOptionMenu
		{
			public GWDMOPT_Leeg1(boolean actif)
			{
				super(actif,true);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Menu.this.getWDFenetreThis());
				super.setConteneurMenu(GWDM_Menu.this);
				super.setQuid(2440938512726495457l);
				super.setNom("OPT_Leeg1");
				super.setType(40001);
				super.setLibelle("-------------------------------------------");
				super.setEtat(0);
				super.setImage("");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(1);
				super.setAffichageDansActionBar(false);
				super.setIconePredefinie(-1);
				GWDFWIN_Menu.this.activerEcoute();
			}

		}
		class GWDMOPT_ExporterenStock extends WDOptionMenu
		{
			public GWDMOPT_ExporterenStock(boolean actif)
			{
				super(actif,true);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Menu.this.getWDFenetreThis());
				super.setConteneurMenu(GWDM_Menu.this);
				super.setQuid(2497270045565309495l);
				super.setNom("OPT_ExporterenStock");
				super.setType(40001);
				super.setLibelle("Exporteren stock");
				super.setEtat(0);
				super.setImage("");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(6);
				super.setAffichageDansActionBar(false);
				super.setIconePredefinie(-1);
				activerEcoute();
			}

			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				fWD_exporterenStock();
			}

			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}

		}
		class GWDMOPT_Leeg2 extends WDOptionMenu
		{
			public GWDMOPT_Leeg2(boolean actif)
			{
				super(actif,true);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Menu.this.getWDFenetreThis());
				super.setConteneurMenu(GWDM_Menu.this);
				super.setQuid(2497270045565375062l);
				super.setNom("OPT_Leeg2");
				super.setType(40001);
				super.setLibelle("-------------------------------------------");
				super.setEtat(0);
				super.setImage("");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(7);
				super.setAffichageDansActionBar(false);
				super.setIconePredefinie(-1);
				GWDFWIN_Menu.this.activerEcoute();
			}

		}
		class GWDMOPT_Instellingen extends WDOptionMenu
		{
			public GWDMOPT_Instellingen(boolean actif)
			{
				super(actif,true);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Menu.this.getWDFenetreThis());
				super.setConteneurMenu(GWDM_Menu.this);
				super.setQuid(2440960606181690432l);
				super.setNom("OPT_Instellingen");
				super.setType(40001);
				super.setLibelle("Instellingen");
				super.setEtat(0);
				super.setImage("");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(5);
				super.setAffichageDansActionBar(false);
				super.setIconePredefinie(-1);
				activerEcoute();
			}

			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				WDAPIFenetre.ouvreFille(GWDPMagazijn.getInstance().mWD_WIN_Instellingen);
			}

			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}

		}
		class GWDMOPT_InstallerenNieuweVersie extends WDOptionMenu
		{
			public GWDMOPT_InstallerenNieuweVersie(boolean actif)
			{
				super(actif,true);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Menu.this.getWDFenetreThis());
				super.setConteneurMenu(GWDM_Menu.this);
				super.setQuid(2440934995096539327l);
				super.setNom("OPT_InstallerenNieuweVersie");
				super.setType(40001);
				super.setLibelle("Installeren nieuwe versie");
				super.setEtat(0);
				super.setImage("");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(4);
				super.setAffichageDansActionBar(false);
				super.setIconePredefinie(-1);
				activerEcoute();
			}

			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				WDAPIDiversSTD.lanceAppliAssociee("https://downloads.example/onewebmedia/Magazijn.apk");
			}

			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}

		}
		@Override
		public void initialiserSousObjets()
		{
			mWD_OPT_ImporterenPicking.initialiserObjet();
			super.ajouterMenu(mWD_OPT_ImporterenPicking);
			mWD_OPT_ImporterenStock.initialiserObjet();
			super.ajouterMenu(mWD_OPT_ImporterenStock);
			mWD_OPT_Leeg1.initialiserObjet();
			super.ajouterMenu(mWD_OPT_Leeg1);
			mWD_OPT_ExporterenStock.initialiserObjet();
			super.ajouterMenu(mWD_OPT_ExporterenStock);
			mWD_OPT_Leeg2.initialiserObjet();
			super.ajouterMenu(mWD_OPT_Leeg2);
			mWD_OPT_Instellingen.initialiserObjet();
			super.ajouterMenu(mWD_OPT_Instellingen);
			mWD_OPT_InstallerenNieuweVersie.initialiserObjet();
			super.ajouterMenu(mWD_OPT_InstallerenNieuweVersie);
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Menu.this.getWDFenetreThis());
			super.setQuid(2403429598172803471l);
			super.setNom("_Menu");
			super.setType(40001);
			super.setStyleOptionRepos(-150994944,-16777215,GWDFWIN_Menu.this.creerPolice_GEN("Tahoma",-11.0,0));
			super.setStyleOptionSurvol(-150994944,-16777215,GWDFWIN_Menu.this.creerPolice_GEN("Tahoma",-11.0,0));
			GWDFWIN_Menu.this.activerEcoute();
			initialiserSousObjets();
		}

	}


	public void fWD_importeren(final WDObjet pWD_fc)
	{
		initExecProcLocale("Importeren");
		try
		{
			WDObjet vWD_nbLignes=new WDEntier4();
			WDObjet vWD_nbBarcodes=new WDEntier4();
			WDObjet vWD_nbPicking=new WDEntier4();
			WDObjet vWD_cBarcodes=new WDChaineA();
			WDObjet vWD_cPathBarcodes=new WDChaineA();
			WDObjet vWD_cPicking=new WDChaineA();
			WDObjet vWD_cPathPicking=new WDChaineA();
			WDObjet vWD_ftp=new WDEntier4();
			WDObjet vWD_cLine=new WDChaineA();
			WDObjet vWD_file=new WDEntier4();
			WDObjet vWD_bPicking=new WDBooleen();
			WDObjet vWD_cMess=new WDChaineA();
			WDObjet vWD_serverFTP=new WDChaineA();
			WDObjet vWD_nameFTP=new WDChaineA();
			WDObjet vWD_passFTP=new WDChaineA();
			WDObjet vWD_portFTP=new WDEntier4();
			WDObjet vWD_typeFTP=new WDEntier4();
			WDObjet vWD_padFTP=new WDChaineA();
			WDObjet vWD_nr=new WDEntier4();
			WDObjet vWD_fc = WDParametre.traiterParametre(pWD_fc,1,false,8);
			vWD_serverFTP.setValeur(WDAPIReg.iniLit("MERCISMOBILE","SERVERFTP","",GWDPMagazijn.getInstance().vWD_gpspad.getString()));
			vWD_nameFTP.setValeur(WDAPIReg.iniLit("MERCISMOBILE","NAAMFTP","",GWDPMagazijn.getInstance().vWD_gpspad.getString()));
			vWD_passFTP.setValeur(WDAPIReg.iniLit("MERCISMOBILE","PASWOORDFTP","",GWDPMagazijn.getInstance().vWD_gpspad.getString()));
			vWD_portFTP.setValeur(WDAPIChaine.val(WDAPIReg.iniLit("MERCISMOBILE","POORTFTP","",GWDPMagazijn.getInstance().vWD_gpspad.getString())));
			vWD_typeFTP.setValeur(WDAPIChaine.val(WDAPIReg.iniLit("MERCISMOBILE","TYPEFTP","",GWDPMagazijn.getInstance().vWD_gpspad.getString())));
			vWD_padFTP.setValeur(WDAPIReg.iniLit("MERCISMOBILE","PADFTPMAG","",GWDPMagazijn.getInstance().vWD_gpspad.getString()));
			vWD_nr.setValeur(WDAPIChaine.val(WDAPIReg.iniLit("MERCISMOBILE","SCANNERNR","",GWDPMagazijn.getInstance().vWD_gpspad.getString())));
			if (vWD_fc.opEgal(1,0) || vWD_fc.opEgal(2,0))
			{
				WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("produit"),WDAPIHF.getRubriqueSansCasseNiAccent("prcleunik"),IWDConstanteGen.WL_CARACT_MIN,IWDConstanteGen.WL_CARACT_MAX,"STOCK <> 0");
				WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("produit"),WDAPIHF.getRubriqueSansCasseNiAccent("prcleunik"));
				if (!(WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("produit")).getBoolean()))
				{
					WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("produit"));
					if (!(WDAPIDialogue.ouiNon(new WDEntier4(0),new String[]{"Er werden producten teruggevonden met stock die nog niet werden geëxporteerd!!!\r\n\r\nToch verder gaan en ingescande stock verliezen?"}).getBoolean()))
					{
						return;
					}

				}
				else
				{
					WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("produit"));
				}

			}

			if (vWD_padFTP.opEgal("",0))
			{
				WDAPIDialogue.erreur("FTP pad Mercis Magazijn werd niet ingevuld!");
				return;
			}

			if (vWD_fc.opEgal(1,0))
			{
				if (!(WDAPIDialogue.ouiNon(mWD__Menu.mWD_OPT_ImporterenPicking.getProp(EWDPropriete.PROP_LIBELLE).opPlus("?").getString()).getBoolean()))
				{
					return;
				}
			}
			else if (vWD_fc.opEgal(2,0))
			{
				if (!(WDAPIDialogue.ouiNon(mWD__Menu.mWD_OPT_ImporterenStock.getProp(EWDPropriete.PROP_LIBELLE).opPlus("?").getString()).getBoolean()))
				{
					return;
				}
			}

			WDAPIFenetre.multitacheRepeint();
			WDAPIDivers.sablier();
			vWD_ftp.setValeur(WDAPIFtp.ftpConnecte(vWD_serverFTP.getString(),vWD_nameFTP.getString(),vWD_passFTP.getString(),vWD_portFTP.getInt(),vWD_typeFTP.getInt()));
			if (vWD_ftp.opEgal(-1,0))
			{
				WDAPIDivers.sablier(new WDBooleen(false).getInt());
				WDAPIDialogue.erreur(((WDObjet) new WDChaineA("Kan geen FTP-connectie maken!\r\n\r\n")).opPlus(WDAPIVM.erreurInfo()).getString());
				return;
			}

			if (vWD_fc.opEgal(1,0))
			{
				vWD_cBarcodes.setValeur(WDAPIChaine.chaineConstruit(new WDChaineA("barcodes%1.txt"),vWD_nr));
				vWD_cPathBarcodes.setValeur(((WDObjet)WDAPIChaine.completeRep(WDAPIFichier.fRepExe().getString())).opPlus(vWD_cBarcodes));
				vWD_cPicking.setValeur(WDAPIChaine.chaineConstruit(new WDChaineA("picking%1.txt"),vWD_nr));
				vWD_cPathPicking.setValeur(((WDObjet)WDAPIChaine.completeRep(WDAPIFichier.fRepExe().getString())).opPlus(vWD_cPicking));
			}
			else if (vWD_fc.opEgal(2,0))
			{
				vWD_cBarcodes.setValeur("barstock.txt");
				vWD_cPathBarcodes.setValeur(((WDObjet)WDAPIChaine.completeRep(WDAPIFichier.fRepExe().getString())).opPlus(vWD_cBarcodes));
			}

			vWD_nbBarcodes.setValeur(0);
			GWDCPSET_Mupro.fWD_muprofDelete(vWD_cPathBarcodes);
			if (vWD_fc.opEgal(1,0))
			{
				vWD_nbPicking.setValeur(0);
				GWDCPSET_Mupro.fWD_muprofDelete(vWD_cPathPicking);
			}

			if (!(WDAPIFtp.ftpRecupere(vWD_ftp.getInt(),vWD_padFTP.opPlus("/").opPlus(vWD_cBarcodes).getString(),vWD_cPathBarcodes.getString()).getBoolean()))
			{
				WDAPIFtp.ftpDeconnecte(vWD_ftp.getInt());
				WDAPIDivers.sablier(new WDBooleen(false).getInt());
				if (vWD_fc.opEgal(1,0))
				{
					WDAPIDialogue.erreur(((WDObjet) WDAPIChaine.chaineConstruit(new WDChaineA("Het bestand %1 kan niet worden overgenomen!\r\n\r\n(het \'Scanner nummer\' moet ook overeenkomen)"),vWD_cPathBarcodes)).opPlus("\r\n").opPlus("\r\n").opPlus(WDAPIVM.erreurInfo()).getString());
					return;
				}

				WDAPIDialogue.erreur(((WDObjet) WDAPIChaine.chaineConstruit(new WDChaineA("Het bestand %1 kan niet worden overgenomen!"),vWD_cPathBarcodes)).opPlus("\r\n").opPlus("\r\n").opPlus(WDAPIVM.erreurInfo()).getString());
				return;
			}

			vWD_bPicking.setValeur(false);
			if (vWD_fc.opEgal(1,0) && WDAPIFtp.ftpFichierExiste(vWD_ftp.getInt(),vWD_padFTP.opPlus("/").opPlus(vWD_cPicking).getString()).getBoolean())
			{
				if (!(WDAPIFtp.ftpRecupere(vWD_ftp.getInt(),vWD_padFTP.opPlus("/").opPlus(vWD_cPicking).getString(),vWD_cPathPicking.getString()).getBoolean()))
				{
					WDAPIFtp.ftpDeconnecte(vWD_ftp.getInt());
					WDAPIDivers.sablier(new WDBooleen(false).getInt());
					WDAPIDialogue.erreur(((WDObjet) WDAPIChaine.chaineConstruit(new WDChaineA("Het bestand %1 kan niet worden overgenomen!\r\n\r\n(het \'Scanner nummer\' moet ook overeenkomen)"),vWD_cPathPicking)).opPlus("\r\n").opPlus("\r\n").opPlus(WDAPIVM.erreurInfo()).getString());
					return;
				}

				vWD_bPicking.setValeur(true);
				WDAPIFtp.ftpSupprimeFichier(vWD_ftp.getInt(),vWD_padFTP.opPlus("/").opPlus(vWD_cBarcodes).getString());
				WDAPIFtp.ftpSupprimeFichier(vWD_ftp.getInt(),vWD_padFTP.opPlus("/").opPlus(vWD_cPicking).getString());
			}

			WDAPIFtp.ftpDeconnecte(vWD_ftp.getInt());
			{
				vWD_nbLignes.setValeur(0);
				vWD_file.setValeur(WDAPIFichier.fOuvre(vWD_cPathBarcodes.getString(),1));
				if (vWD_file.opEgal(-1,0))
				{
					WDAPIDivers.sablier(new WDBooleen(false).getInt());
					WDAPIDialogue.erreur(((WDObjet) WDAPIChaine.chaineConstruit(new WDChaineA("Fout bij het openen van %1!"),vWD_cPathBarcodes)).opPlus("\r\n").opPlus("\r\n").opPlus(WDAPIVM.erreurInfo()).getString());
					return;
				}

				WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("produit"));
				WDAPIHF.hCreation(WDAPIHF.getFichierSansCasseNiAccent("produit"));
				vWD_cLine.setValeur(WDAPIFichier.fLitLigne(vWD_file.getInt()));
				while (vWD_cLine.opDiff("\u0004"))
				{
					vWD_nbLignes.opInc();
					mWD_STC_Aantal.setValeur(vWD_nbLignes);
					WDAPIFenetre.multitacheRepeint();
					WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("produit"));
					WDAPIHF.getFichierSansCasseNiAccent("produit").getRubriqueSansCasseNiAccent("prcleunik").setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(vWD_cLine,1,new WDChaineA(";"))));
					WDAPIHF.getFichierSansCasseNiAccent("produit").getRubriqueSansCasseNiAccent("codebar").setValeur(WDAPIChaine.extraitChaine(vWD_cLine,2,new WDChaineA(";")));
					WDAPIHF.getFichierSansCasseNiAccent("produit").getRubriqueSansCasseNiAccent("prcode").setValeur(WDAPIChaine.extraitChaine(vWD_cLine,3,new WDChaineA(";")));
					WDAPIHF.getFichierSansCasseNiAccent("produit").getRubriqueSansCasseNiAccent("prdesc12").setValeur(WDAPIChaine.extraitChaine(vWD_cLine,4,new WDChaineA(";")));
					WDAPIHF.getFichierSansCasseNiAccent("produit").getRubriqueSansCasseNiAccent("stock").setValeur(0);
					if (!(WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("produit")).getBoolean()))
					{
						WDAPIFichier.fFerme(vWD_file.getInt());
						WDAPIDivers.sablier(new WDBooleen(false).getInt());
						WDAPIDialogue.erreur(((WDObjet) WDAPIChaine.chaineConstruit(new WDChaineA("Fout bij het overnemen van PRCLEUNIK %1 en EAN CODE %2!"),new String[]{WDAPIChaine.extraitChaine(vWD_cLine,1,new WDChaineA(";")).getString(),WDAPIChaine.extraitChaine(vWD_cLine,2,new WDChaineA(";")).getString()})).opPlus("\r\n").opPlus("\r\n").opPlus(WDAPIVM.erreurInfo()).getString());
						return;
					}

					vWD_nbBarcodes.opInc();
					vWD_cLine.setValeur(WDAPIFichier.fLitLigne(vWD_file.getInt()));
				}

				WDAPIFichier.fFerme(vWD_file.getInt());
			}

			if (vWD_bPicking.getBoolean())
			{
				vWD_file.setValeur(WDAPIFichier.fOuvre(vWD_cPathPicking.getString(),1));
				if (vWD_file.opEgal(-1,0))
				{
					WDAPIDivers.sablier(new WDBooleen(false).getInt());
					WDAPIDialogue.erreur(((WDObjet) WDAPIChaine.chaineConstruit(new WDChaineA("Fout bij het openen van %1!"),vWD_cPathPicking)).opPlus("\r\n").opPlus("\r\n").opPlus(WDAPIVM.erreurInfo()).getString());
					return;
				}

				WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("picking"));
				WDAPIHF.hCreation(WDAPIHF.getFichierSansCasseNiAccent("picking"));
				vWD_cLine.setValeur(WDAPIFichier.fLitLigne(vWD_file.getInt()));
				// the first line of the picking file holds the driver
				WDAPIReg.iniEcrit("MERCISMOBILE",new WDChaineA("CHAUFFEUR"),WDAPIChaine.extraitChaine(vWD_cLine,1,new WDChaineA(";")),GWDPMagazijn.getInstance().vWD_gpspad.getString());

				vWD_cLine.setValeur(WDAPIFichier.fLitLigne(vWD_file.getInt()));
				while (vWD_cLine.opDiff("\u0004"))
				{
					vWD_nbLignes.opInc();
					mWD_STC_Aantal.setValeur(vWD_nbLignes);
					WDAPIFenetre.multitacheRepeint();
					WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("picking"));
					WDAPIHF.getFichierSansCasseNiAccent("picking").getRubriqueSansCasseNiAccent("prcleunik").setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(vWD_cLine,1,new WDChaineA(";"))));
					WDAPIHF.getFichierSansCasseNiAccent("picking").getRubriqueSansCasseNiAccent("reflev").setValeur(WDAPIChaine.extraitChaine(vWD_cLine,2,new WDChaineA(";")));
					WDAPIHF.getFichierSansCasseNiAccent("picking").getRubriqueSansCasseNiAccent("magloc").setValeur(WDAPIChaine.extraitChaine(vWD_cLine,4,new WDChaineA(";")));
					WDAPIHF.getFichierSansCasseNiAccent("picking").getRubriqueSansCasseNiAccent("prdesc12").setValeur(WDAPIChaine.extraitChaine(vWD_cLine,5,new WDChaineA(";")));
					WDAPIHF.getFichierSansCasseNiAccent("picking").getRubriqueSansCasseNiAccent("aantal").setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(vWD_cLine,3,new WDChaineA(";"))));
					WDAPIHF.getFichierSansCasseNiAccent("picking").getRubriqueSansCasseNiAccent("aantalscan").setValeur(0);
					if (!(WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("picking")).getBoolean()))
					{
						WDAPIFichier.fFerme(vWD_file.getInt());
						WDAPIDivers.sablier(new WDBooleen(false).getInt());
						WDAPIDialogue.erreur(((WDObjet) WDAPIChaine.chaineConstruit(new WDChaineA("Fout bij het overnemen van PRCLEUNIK %1 en MAGLOC %2!"),new String[]{WDAPIChaine.extraitChaine(vWD_cLine,1,new WDChaineA(";")).getString(),WDAPIChaine.extraitChaine(vWD_cLine,4,new WDChaineA(";")).getString()})).opPlus("\r\n").opPlus("\r\n").opPlus(WDAPIVM.erreurInfo()).getString());
						return;
					}

					vWD_nbPicking.opInc();
					vWD_cLine.setValeur(WDAPIFichier.fLitLigne(vWD_file.getInt()));
				}

				WDAPIFichier.fFerme(vWD_file.getInt());
			}

			mWD_STC_Aantal.setValeur("");
			WDAPIDivers.sablier(new WDBooleen(false).getInt());
			vWD_cMess.setValeur(WDAPIChaine.chaineConstruit(new WDChaineA("Aantal barcodes: %1"),vWD_nbBarcodes));
			if (vWD_bPicking.getBoolean())
			{
				vWD_cMess.setValeur(vWD_cMess.opPlus(((WDObjet) new WDChaineA("\r\n\r\n")).opPlus(WDAPIChaine.chaineConstruit(new WDChaineA("Aantal voor picking: %1"),vWD_nbPicking))));
			}

			WDAPIDialogue.info(vWD_cMess.getString());
		}
		finally {
			finExecProcLocale();
		}
	}

	public void fWD_exporterenStock()
	{
		initExecProcLocale("ExporterenStock");
		try
		{
			WDObjet vWD_nbLignes=new WDEntier4();
			WDObjet vWD_cBarcodes=new WDChaineA();
			WDObjet vWD_cPathBarcodes=new WDChaineA();
			WDObjet vWD_ftp=new WDEntier4();
			WDObjet vWD_cLine=new WDChaineA();
			WDObjet vWD_file=new WDEntier4();
			WDObjet vWD_cMess=new WDChaineA();
			WDObjet vWD_serverFTP=new WDChaineA();
			WDObjet vWD_nameFTP=new WDChaineA();
			WDObjet vWD_passFTP=new WDChaineA();
			WDObjet vWD_portFTP=new WDEntier4();
			WDObjet vWD_typeFTP=new WDEntier4();
			WDObjet vWD_padFTP=new WDChaineA();
			WDObjet vWD_nr=new WDEntier4();
			vWD_serverFTP.setValeur(WDAPIReg.iniLit("MERCISMOBILE","SERVERFTP","",GWDPMagazijn.getInstance().vWD_gpspad.getString()));
			vWD_nameFTP.setValeur(WDAPIReg.iniLit("MERCISMOBILE","NAAMFTP","",GWDPMagazijn.getInstance().vWD_gpspad.getString()));
			vWD_passFTP.setValeur(WDAPIReg.iniLit("MERCISMOBILE","PASWOORDFTP","",GWDPMagazijn.getInstance().vWD_gpspad.getString()));
			vWD_portFTP.setValeur(WDAPIChaine.val(WDAPIReg.iniLit("MERCISMOBILE","POORTFTP","",GWDPMagazijn.getInstance().vWD_gpspad.getString())));
			vWD_typeFTP.setValeur(WDAPIChaine.val(WDAPIReg.iniLit("MERCISMOBILE","TYPEFTP","",GWDPMagazijn.getInstance().vWD_gpspad.getString())));
			vWD_padFTP.setValeur(WDAPIReg.iniLit("MERCISMOBILE","PADFTPMAG","",GWDPMagazijn.getInstance().vWD_gpspad.getString()));
			vWD_nr.setValeur(WDAPIChaine.val(WDAPIReg.iniLit("MERCISMOBILE","SCANNERNR","",GWDPMagazijn.getInstance().vWD_gpspad.getString())));
			WDAPIDivers.sablier();
			WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("produit"),WDAPIHF.getRubriqueSansCasseNiAccent("prcleunik"),IWDConstanteGen.WL_CARACT_MIN,IWDConstanteGen.WL_CARACT_MAX,"STOCK <> 0");
			WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("produit"),WDAPIHF.getRubriqueSansCasseNiAccent("prcleunik"));
			if (WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("produit")).getBoolean())
			{
				WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("produit"));
				WDAPIDivers.sablier(new WDBooleen(false).getInt());
				WDAPIDialogue.info("Er werden geen producten gevonden met stock om te exporteren!");
			}
			else
			{
				WDAPIDivers.sablier(new WDBooleen(false).getInt());
				if (vWD_padFTP.opEgal("",0))
				{
					WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("produit"));
					WDAPIDialogue.erreur("FTP pad Mercis Magazijn werd niet ingevuld!");
				}
				else
				{
					if (!(WDAPIDialogue.ouiNon(mWD__Menu.mWD_OPT_ExporterenStock.getProp(EWDPropriete.PROP_LIBELLE).opPlus("?").getString()).getBoolean()))
					{
						WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("produit"));
					}
					else
					{
						WDAPIFenetre.multitacheRepeint();
						WDAPIDivers.sablier();
						vWD_ftp.setValeur(WDAPIFtp.ftpConnecte(vWD_serverFTP.getString(),vWD_nameFTP.getString(),vWD_passFTP.getString(),vWD_portFTP.getInt(),vWD_typeFTP.getInt()));
						if (vWD_ftp.opEgal(-1,0))
						{
							WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("produit"));
							WDAPIDivers.sablier(new WDBooleen(false).getInt());
							WDAPIDialogue.erreur(((WDObjet) new WDChaineA("Kan geen FTP-connectie maken!\r\n\r\n")).opPlus(WDAPIVM.erreurInfo()).getString());
						}
						else
						{
							vWD_cBarcodes.setValeur(WDAPIChaine.chaineConstruit(new WDChaineA("stock%1.txt"),vWD_nr));
							vWD_cPathBarcodes.setValeur(((WDObjet)WDAPIChaine.completeRep(WDAPIFichier.fRepExe().getString())).opPlus(vWD_cBarcodes));
							if (!(GWDCPSET_Mupro.fWD_muprofDelete(vWD_cPathBarcodes).getBoolean()))
							{
								WDAPIFtp.ftpDeconnecte(vWD_ftp.getInt());
								WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("produit"));
								WDAPIDivers.sablier(new WDBooleen(false).getInt());
							}
							else
							{
								if (WDAPIFtp.ftpFichierExiste(vWD_ftp.getInt(),vWD_padFTP.opPlus("/").opPlus(vWD_cBarcodes).getString()).getBoolean())
								{
									WDAPIDivers.sablier(new WDBooleen(false).getInt());
									if (!(WDAPIDialogue.ouiNon(new WDEntier4(0),new String[]{WDAPIChaine.chaineConstruit(new WDChaineA("Het bestand %1 staat nog op FTP en werd nog niet geïmporteerd in Mercis, nu toch overschrijven?"),vWD_cBarcodes).getString()}).getBoolean()))
									{
										WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("produit"));
										WDAPIFtp.ftpDeconnecte(vWD_ftp.getInt());
										return;
									}

								}

								vWD_file.setValeur(WDAPIFichier.fOuvre(vWD_cPathBarcodes.getString(),2562));
								if (vWD_file.opEgal(-1,0))
								{
									WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("produit"));
									WDAPIFtp.ftpDeconnecte(vWD_ftp.getInt());
									WDAPIDivers.sablier(new WDBooleen(false).getInt());
									WDAPIDialogue.erreur(((WDObjet) WDAPIChaine.chaineConstruit(new WDChaineA("Fout bij het openen van %1!"),vWD_cPathBarcodes)).opPlus("\r\n").opPlus("\r\n").opPlus(WDAPIVM.erreurInfo()).getString());
								}
								else
								{
									vWD_nbLignes.setValeur(0);
									WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("produit"),WDAPIHF.getRubriqueSansCasseNiAccent("prcleunik"));
									while (!(WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("produit")).getBoolean()))
									{
										vWD_cLine.setValeur(((WDObjet)WDAPIHF.getFichierSansCasseNiAccent("produit").getRubriqueSansCasseNiAccent("prcleunik").opPlus(";")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("produit").getRubriqueSansCasseNiAccent("stock")));
										if (WDAPIFichier.fEcritLigne(vWD_file.getInt(),vWD_cLine.getString()).getBoolean())
										{
											vWD_nbLignes.opInc();
											mWD_STC_Aantal.setValeur(vWD_nbLignes);
											WDAPIFenetre.multitacheRepeint();
										}
										else
										{
											WDAPIDivers.sablier(new WDBooleen(false).getInt());
											WDAPIDialogue.erreur(((WDObjet) WDAPIChaine.chaineConstruit(new WDChaineA("Product met code %1 kan niet worden toegevoegd!"),WDAPIHF.getFichierSansCasseNiAccent("produit").getRubriqueSansCasseNiAccent("prcode"))).opPlus("\r\n").opPlus("\r\n").opPlus(WDAPIVM.erreurInfo()).getString());
											WDAPIFichier.fFerme(vWD_file.getInt());
											WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("produit"));
											WDAPIFtp.ftpDeconnecte(vWD_ftp.getInt());
											return;
										}

										WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("produit"),WDAPIHF.getRubriqueSansCasseNiAccent("prcleunik"));
									}

									WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("produit"));
									WDAPIFichier.fFerme(vWD_file.getInt());
									if (!(WDAPIFtp.ftpEnvoie(vWD_ftp.getInt(),vWD_cPathBarcodes.getString(),vWD_padFTP.opPlus("/").opPlus(vWD_cBarcodes).getString()).getBoolean()))
									{
										WDAPIFtp.ftpDeconnecte(vWD_ftp.getInt());
										WDAPIDivers.sablier(new WDBooleen(false).getInt());
										WDAPIDialogue.erreur(((WDObjet) WDAPIChaine.chaineConstruit(new WDChaineA("Het bestand %1 kan niet worden doorgestuurd naar FTP!"),vWD_cPathBarcodes)).opPlus("\r\n").opPlus("\r\n").opPlus(WDAPIVM.erreurInfo()).getString());
									}
									else
									{
										WDAPIFtp.ftpDeconnecte(vWD_ftp.getInt());
										WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("produit"),WDAPIHF.getRubriqueSansCasseNiAccent("prcleunik"),IWDConstanteGen.WL_CARACT_MIN,IWDConstanteGen.WL_CARACT_MAX,"STOCK <> 0");
										WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("produit"),WDAPIHF.getRubriqueSansCasseNiAccent("prcleunik"));
										while (!(WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("produit")).getBoolean()))
										{
											WDAPIHF.getFichierSansCasseNiAccent("produit").getRubriqueSansCasseNiAccent("stock").setValeur(0);
											WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("produit"));
											WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("produit"),WDAPIHF.getRubriqueSansCasseNiAccent("prcleunik"));
										}

										WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("produit"));
										mWD_STC_Aantal.setValeur("");
										WDAPIDivers.sablier(new WDBooleen(false).getInt());
										vWD_cMess.setValeur(WDAPIChaine.chaineConstruit(new WDChaineA("Aantal producten met stock doorgestuurd: %1\r\n\r\nStock in scanner werd terug op 0 gezet voor alle producten!"),vWD_nbLignes));
										WDAPIDialogue.info(vWD_cMess.getString());
									}

								}

							}

						}

					}

				}

			}

		}
		finally{
			finExecProcLocale();
		}
	}

}
