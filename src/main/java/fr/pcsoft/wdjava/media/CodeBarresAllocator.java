/*
 * Allocator that creates WDCodeBarresJNI objects, reports that class and type code 111 to the
 * framework, and marks the type as not dynamic.
 */
package fr.pcsoft.wdjava.media;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;

public class CodeBarresAllocator implements IWDAllocateur {
	@Override
	public WDObjet creerInstance() {
		return new WDCodeBarresJNI();
	}

	@SuppressWarnings({"unchecked", "rawtypes"} )
	@Override
	public Class getClasseWD() {
		return WDCodeBarresJNI.class;
	}

	@Override
	public int getTypeWL() {
		return 111;
	}

	@Override
	public boolean isDynamique() {
		return false;
	}

}
