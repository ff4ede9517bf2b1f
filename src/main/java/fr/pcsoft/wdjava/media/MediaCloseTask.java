/*
 * Application task that, when executed, releases the MediaDevice it was given.
 */
package fr.pcsoft.wdjava.media;

import fr.pcsoft.wdjava.core.application.ApplicationTask;

class MediaCloseTask extends ApplicationTask {
	final MediaDevice owner;

	MediaCloseTask(MediaDevice device) {
		owner = device;
	}

	@Override
	public void execute() {
		owner.release();
	}
}
