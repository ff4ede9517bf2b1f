/*
 * execute first applies the stored Camera.Parameters to the manager's camera and then calls run; a
 * RuntimeException from either step ends the task through fail.
 */
package fr.pcsoft.wdjava.media;

import android.hardware.Camera;

import fr.pcsoft.wdjava.core.utils.AsyncTask;

/** A task on the camera that first applies its parameters. */
abstract class ParametersTask extends AsyncTask {
	final CameraManager manager;
	final Camera.Parameters parameters;

	ParametersTask(CameraManager manager, Camera.Parameters parameters) {
		this.manager = manager;
		this.parameters = parameters;
	}

	@Override
	protected void execute() {
		try {
			manager.camera.setParameters(parameters);
			run();
		} catch (RuntimeException e) {
			fail(e);
		}
	}

	protected abstract void run();
}
