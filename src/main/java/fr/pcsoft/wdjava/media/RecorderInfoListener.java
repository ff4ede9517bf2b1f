/*
 * Releases a MediaRecorder through the CameraManager, using the surface holder given at
 * construction, once the recorder reports it has reached its maximum duration or file size. All
 * other info codes are ignored.
 */
package fr.pcsoft.wdjava.media;

import android.media.MediaRecorder;
import android.view.SurfaceHolder;

class RecorderInfoListener implements MediaRecorder.OnInfoListener {
	final CameraManager          cameraManager;
	final SurfaceHolder holder;

	RecorderInfoListener(CameraManager cameraManager,SurfaceHolder holder) {
		this.cameraManager = cameraManager;
		this.holder = holder;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onInfo(MediaRecorder mediaRecorder,int what,int extra) {
		if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED || what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED) {
			cameraManager.releaseRecorder(mediaRecorder, holder);
		}
	}

}
