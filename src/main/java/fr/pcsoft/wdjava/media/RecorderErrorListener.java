package fr.pcsoft.wdjava.media;

import android.media.MediaRecorder;
import android.view.SurfaceHolder;

/** Ends a recording on the recorder's error, and restarts the preview. */
class RecorderErrorListener implements MediaRecorder.OnErrorListener {
	final CameraManager cameraManager;
	final SurfaceHolder holder;

	RecorderErrorListener(CameraManager cameraManager, SurfaceHolder holder) {
		this.cameraManager = cameraManager;
		this.holder = holder;
	}

	@Override
	public void onError(MediaRecorder mediaRecorder, int what, int extra) {
		cameraManager.releaseRecorder(mediaRecorder, holder);
	}
}
