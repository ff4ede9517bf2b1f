/*
 * Takes a picture with the task's camera as soon as autofocus completes, whether or not focus
 * succeeded, and hands only the JPEG data to the stored callback.
 */
package fr.pcsoft.wdjava.media;

import android.hardware.Camera;

class AutoFocusPictureCallback implements Camera.AutoFocusCallback {
	final ParametersTask task;
	final Camera.PictureCallback callback;

	AutoFocusPictureCallback(ParametersTask parametersTask, Camera.PictureCallback pictureCallback) {
		task = parametersTask;
		callback = pictureCallback;
	}

	@Override
	public void onAutoFocus(boolean focused, Camera camera) {
		task.manager.camera.takePicture(null, null, callback);
	}
}
