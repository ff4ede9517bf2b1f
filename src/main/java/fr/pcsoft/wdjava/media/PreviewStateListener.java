package fr.pcsoft.wdjava.media;

public interface PreviewStateListener {
	/**
	 * Callback déclenché lorsque la prévisualisation est ouverte
	 */
	void onStart();
	/**
	 * Callback déclenché lorsque la prévisualisation est fermée
	 */
	void onStop();
	
}
