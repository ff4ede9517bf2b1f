package fr.pcsoft.wdjava.media;

import fr.pcsoft.wdjava.core.application.ApplicationTask;

/** Releases the camera and its recorder when the app ends. */
class CameraLifecycleListener extends ApplicationTask {
	final CameraManager manager;

	CameraLifecycleListener(CameraManager manager) {
		this.manager = manager;
	}

	@Override
	public void execute() {
		manager.releaseAll();
	}
}
