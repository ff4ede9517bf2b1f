/*
 * Application task that, when executed, makes the camera manager release its recorder, passing
 * null for both arguments.
 */
package fr.pcsoft.wdjava.media;

import fr.pcsoft.wdjava.core.application.ApplicationTask;

class MediaReleaseTask extends ApplicationTask {
	final CameraManager manager;

	MediaReleaseTask(CameraManager cameraManager) {
		manager = cameraManager;
	}

	@Override
	public void execute() {
		manager.releaseRecorder(null, null);
	}
}
