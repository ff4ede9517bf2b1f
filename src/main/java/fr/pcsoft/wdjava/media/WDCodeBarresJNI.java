package fr.pcsoft.wdjava.media;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/**
 * The barcode type: its content, the type of its content and of its barcode, its raw value and its
 * options. No native library can be had: the values are held here, the native handle kept as given.
 */
public class WDCodeBarresJNI extends WDObjet {
	private final long handle;
	private String contenu = "";
	private String valeurBrute = "";
	private int typeContenu;
	private int typeCodeBarres;
	private int options;

	public WDCodeBarresJNI() {
		this(0L);
	}

	WDCodeBarresJNI(long handle) {
		this.handle = handle;
	}

	public long getHandle() {
		return handle;
	}

	@Override
	public String getString() {
		return contenu;
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete) {
		switch (PropertyOrdinalMap.propertyOrdinals[propriete.ordinal()]) {
			case 1: return new WDEntier4(typeContenu);
			case 2: return new WDEntier4(typeCodeBarres);
			case 3: return new WDChaineU(contenu);
			case 4: return new WDChaineU(valeurBrute);
			case 5: return new WDEntier4(options);
			default: return super.getProp(propriete);
		}
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur) {
		switch (PropertyOrdinalMap.propertyOrdinals[propriete.ordinal()]) {
			case 1: typeContenu = valeur.getInt(); break;
			case 2: typeCodeBarres = valeur.getInt(); break;
			case 3: contenu = valeur.getString(); break;
			case 4: valeurBrute = valeur.getString(); break;
			case 5: options = valeur.getInt(); break;
			default: super.setProp(propriete, valeur);
		}
	}
}
