package fr.pcsoft.wdjava.media;

public interface FrameValidator {
	/**
	 * Indique si l'image correspond à celle où doit se faire la lecture (code à barre). 
	 * @return <code>true</code> si c'est le cas sinon <code>false</code>
	 */
	boolean isReadable();
}
