/*
 * Builds WDCodeBarresJNI objects for the ObjectFactory interface, either wrapping an existing
 * native handle or through the no-argument constructor.
 */
package fr.pcsoft.wdjava.media;

import fr.pcsoft.wdjava.core.allocation.ObjectFactory;

class BarcodeFactory implements ObjectFactory<WDCodeBarresJNI> {
	BarcodeFactory() {
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDCodeBarresJNI createFromHandle(long handle) {
		return new WDCodeBarresJNI(handle);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDCodeBarresJNI create() {
		return new WDCodeBarresJNI();
	}

}
