/*
 * Picking screen: each scanned barcode is looked up in produit by codebar, then the picking
 * records for that product's prcleunik are searched for one that still has room. On success, that
 * record's aantalscan goes up by one and is saved, and the label shows its magloc, description and
 * scanned-over-ordered count in the ok colour with ok.wav. The three failure cases each show a
 * message in the not-ok colour and play error.wav: unknown barcode, no picking for the product,
 * and all picking lines already full. The barcode field is cleared after every non-empty scan, so
 * the next scan starts empty.
 */
package dornevel.mercis_magazijn.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIMultimedia;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

public class GWDFWIN_Picking extends WDFenetre
{
	/**
	 * Validation of the barcode field writes into this result label and reads both fields, so both
	 * must exist before the first scan.
	 */
	public GWDEDT_Barcode mWD_EDT_Barcode;
	public GWDSTC_Resultaat mWD_STC_Resultaat;

	@Override
	protected void creerChamps()
	{
		mWD_EDT_Barcode = new GWDEDT_Barcode();
		mWD_STC_Resultaat = new GWDSTC_Resultaat();
	}

	@Override
	public void initialiserObjet()
	{
		super.setNom("WIN_Picking");
		super.setType(1);
		super.setCouleurFond(16053492);
		super.setTailleInitiale(320,406);
		super.setTitre("Picking");
		activerEcoute();
		mWD_EDT_Barcode.initialiserObjet();
		super.ajouter("EDT_Barcode",mWD_EDT_Barcode);
		mWD_STC_Resultaat.initialiserObjet();
		super.ajouter("STC_Resultaat",mWD_STC_Resultaat);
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

	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPMagazijn.getInstance().mWD_WIN_Picking;
		}
	}
	/**
	 * validationChamp runs when the field is validated, because this field's activerEcoute enables
	 * the validation listener.
	 */
	class GWDEDT_Barcode extends WDChampSaisieSimple
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Picking.this.getWDFenetreThis());
			super.setNom("EDT_Barcode");
			super.setType(2);
			super.setLibelle("Barcode");
			super.setTypeSaisie(0);
			super.setPositionInitiale(8,8);
			super.setTailleInitiale(304,56);
			super.setVisibleInitial(true);
			super.setNumTab(1);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void validationChamp()
		{
			super.validationChamp();
			// Empty input returns at once: no lookup, no sound, no change to the label, and the
			// field is not cleared.
			if (mWD_EDT_Barcode.opEgal("",0))
			{
				return;
			}

			// Reads the first produit record whose codebar equals the input; if several products
			// share a barcode, only the first is used.
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("produit"),WDAPIHF.getRubriqueSansCasseNiAccent("codebar"),mWD_EDT_Barcode);
			if (!(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("produit")).getBoolean()))
			{
				mWD_STC_Resultaat.setValeur(WDAPIChaine.chaineConstruit(new WDChaineA("Barcode %1 is onbekend!"),mWD_EDT_Barcode));
				mWD_STC_Resultaat.setProp(EWDPropriete.PROP_COULEUR,GWDPMagazijn.vWD_gpinotok);
				WDAPIMultimedia.son("error.wav");
			}
			else
			{
				// Uses the prcleunik of the produit record that is current now, so this lookup
				// depends on the produit read just above.
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("picking"),WDAPIHF.getRubriqueSansCasseNiAccent("prcleunik"),WDAPIHF.getFichierSansCasseNiAccent("produit").getRubriqueSansCasseNiAccent("prcleunik"));
				if (!(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("picking")).getBoolean()))
				{
					mWD_STC_Resultaat.setValeur(WDAPIChaine.chaineConstruit(new WDChaineA("Geen picking voor %1 %2!"),new String[]{WDAPIHF.getFichierSansCasseNiAccent("produit").getRubriqueSansCasseNiAccent("prcode").getString(),WDAPIHF.getFichierSansCasseNiAccent("produit").getRubriqueSansCasseNiAccent("prdesc12").getString()}));
					mWD_STC_Resultaat.setProp(EWDPropriete.PROP_COULEUR,GWDPMagazijn.vWD_gpinotok);
					WDAPIMultimedia.son("error.wav");
				}
				else
				{
					// Skips picking records that are already full by reading the next one on the
					// prcleunik key. Example: for two lines at 3/3 and 0/2, the first is skipped
					// and the second is chosen. The loop also ends as soon as hTrouve turns false.
					while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("picking")).getBoolean() && WDAPIHF.getFichierSansCasseNiAccent("picking").getRubriqueSansCasseNiAccent("aantalscan").getInt() >= WDAPIHF.getFichierSansCasseNiAccent("picking").getRubriqueSansCasseNiAccent("aantal").getInt())
					{
						WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("picking"),WDAPIHF.getRubriqueSansCasseNiAccent("prcleunik"));
					}

					// Reaching this point with hTrouve false means at least one line existed, but
					// every line for the product was already full.
					if (!(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("picking")).getBoolean()))
					{
						mWD_STC_Resultaat.setValeur(WDAPIChaine.chaineConstruit(new WDChaineA("%1 %2 is al volledig gepickt!"),new String[]{WDAPIHF.getFichierSansCasseNiAccent("produit").getRubriqueSansCasseNiAccent("prcode").getString(),WDAPIHF.getFichierSansCasseNiAccent("produit").getRubriqueSansCasseNiAccent("prdesc12").getString()}));
						mWD_STC_Resultaat.setProp(EWDPropriete.PROP_COULEUR,GWDPMagazijn.vWD_gpinotok);
						WDAPIMultimedia.son("error.wav");
					}
					else
					{
						// The increment is saved with hModifie before the display is built, so the
						// label shows the new count: a line at 2/5 becomes 3/5 on disk and on
						// screen.
						WDAPIHF.getFichierSansCasseNiAccent("picking").getRubriqueSansCasseNiAccent("aantalscan").opInc();
						WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("picking"));
						// The text is magloc, the picking record's prdesc12 and
						// "aantalscan/aantal", one per line and separated by CRLF.
						mWD_STC_Resultaat.setValeur(((WDObjet) WDAPIHF.getFichierSansCasseNiAccent("picking").getRubriqueSansCasseNiAccent("magloc").opPlus("\r\n")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("picking").getRubriqueSansCasseNiAccent("prdesc12")).opPlus("\r\n").opPlus(WDAPIHF.getFichierSansCasseNiAccent("picking").getRubriqueSansCasseNiAccent("aantalscan")).opPlus("/").opPlus(WDAPIHF.getFichierSansCasseNiAccent("picking").getRubriqueSansCasseNiAccent("aantal")));
						mWD_STC_Resultaat.setProp(EWDPropriete.PROP_COULEUR,GWDPMagazijn.vWD_gpiok);
						WDAPIMultimedia.son("ok.wav");
					}

				}

			}
			// Reached after every outcome except empty input, so a failed scan also clears the
			// field.
			mWD_EDT_Barcode.setValeur("");
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurValidation();
		}

	}


	/**
	 * A read-only display that the barcode field's validation fills; it starts with an empty
	 * label.
	 */
	class GWDSTC_Resultaat extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Picking.this.getWDFenetreThis());
			super.setNom("STC_Resultaat");
			super.setType(3);
			super.setLibelle("");
			super.setPositionInitiale(8,80);
			super.setTailleInitiale(304,140);
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(1);
			super.setVisibleInitial(true);
			super.setStyleLibelle(0x2D2C2D,-1,creerPolice_GEN("Verdana", -12.0, 1),3,0,0x2D2C2D,0);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	}
}
