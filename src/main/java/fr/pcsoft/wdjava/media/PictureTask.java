package fr.pcsoft.wdjava.media;

import android.hardware.Camera;

import fr.pcsoft.wdjava.file.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Focuses, takes a picture and writes the JPEG that the camera gives to the file; its result is the file's path. */
class PictureTask extends ParametersTask implements Camera.PictureCallback {
	final String name;

	PictureTask(CameraManager manager, String name, Camera.Parameters parameters) {
		super(manager, parameters);
		this.name = name;
	}

	@Override
	protected void run() {
		manager.camera.autoFocus(new AutoFocusPictureCallback(this, this));
	}

	@Override
	public void onPictureTaken(byte[] jpeg, Camera camera) {
		File f = FileUtils.getFile(name, true);
		try (FileOutputStream out = new FileOutputStream(f)) {
			out.write(jpeg);
			setResult(f.getPath());
		} catch (IOException e) {
			setError(e);
		}
	}
}
