package fr.pcsoft.wdjava.media;

import android.content.Context;
import android.view.OrientationEventListener;

/** Keeps the device's rotation, which the picture's rotation follows. */
class OrientationListener extends OrientationEventListener {
	final CameraManager manager;

	OrientationListener(CameraManager manager, Context context) {
		super(context);
		this.manager = manager;
	}

	@Override
	public void onOrientationChanged(int orientation) {
		manager.deviceRotation = orientation;
	}
}
