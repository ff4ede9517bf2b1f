package fr.pcsoft.wdjava.media;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.utils.AsyncTask;
import fr.pcsoft.wdjava.file.FileUtils;
import fr.pcsoft.wdjava.ui.activite.ActivityHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Asks the system's camera app for a picture (mode 2) or a video (other modes); the result is the
 * path of what it returns, empty when it was cancelled. With a callback, the path goes to it.
 */
class CameraCaptureTask extends AsyncTask implements ActivityHelper.ActivityResultListener {
	static final int REQUEST_CAPTURE = 4098;

	final CameraManager manager;
	final WDCallback callback;
	final int mode;
	final Activity activity;
	final long time;

	CameraCaptureTask(CameraManager manager, WDCallback callback, int mode, Activity activity, long time) {
		this.manager = manager;
		this.callback = callback;
		this.mode = mode;
		this.activity = activity;
		this.time = time;
	}

	@Override
	protected void execute() {
		ActivityHelper.addActivityResultListener(this);
		try {
			activity.startActivityForResult(new Intent(mode == 2 ? MediaStore.ACTION_IMAGE_CAPTURE : MediaStore.ACTION_VIDEO_CAPTURE), REQUEST_CAPTURE);
		} catch (RuntimeException e) {
			ActivityHelper.removeActivityResultListener(this);
			fail(e);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != REQUEST_CAPTURE) {
			return;
		}
		ActivityHelper.removeActivityResultListener(this);
		String path = "";
		try {
			if (resultCode == Activity.RESULT_OK && data != null) {
				path = getPath(data);
			}
		} catch (IOException e) {
			fail(e);
			return;
		}
		if (callback != null) {
			callback.execute(new WDObjet[]{WDCallback.wrap(path)});
		}
		setResult(path);
	}

	// The file the camera app wrote, or its thumbnail written to a file named after the time
	private String getPath(Intent data) throws IOException {
		Uri uri = data.getData();
		if (uri != null) {
			return "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
		}
		Bitmap thumbnail = data.getParcelableExtra("data");
		if (thumbnail == null) {
			return "";
		}
		File f = FileUtils.getFile(time + ".jpg", true);
		try (FileOutputStream out = new FileOutputStream(f)) {
			thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		return f.getPath();
	}
}
