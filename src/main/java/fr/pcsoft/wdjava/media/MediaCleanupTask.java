/*
 * Application task that, when executed, releases the MediaTool it was built with.
 */
package fr.pcsoft.wdjava.media;

import fr.pcsoft.wdjava.core.application.ApplicationTask;

class MediaCleanupTask extends ApplicationTask {
	final MediaTool owner;

	MediaCleanupTask(MediaTool tool) {
		owner = tool;
	}

	@Override
	public void execute() {
		owner.release();
	}
}
