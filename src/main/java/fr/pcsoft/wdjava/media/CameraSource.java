/*
 * Drives an android.hardware.Camera for the CameraManager base. It chooses which camera to open,
 * matches camera names to a facing, and computes display and picture rotations from CameraInfo.
 * When a preview starts it tries to set a property through setProperty; if that throws a
 * MediaException, it falls back to a timed AutoFocusHelper, which stopPreview cancels. Switching
 * cameras while one is open releases it, resets the parameters, reopens the new id and calls
 * onStart on each preview listener.
 */
package fr.pcsoft.wdjava.media;

import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;

import fr.pcsoft.wdjava.core.debug.Trace;
import fr.pcsoft.wdjava.core.resources.messages.Messages;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.ui.activite.ActivityHelper;
import fr.pcsoft.wdjava.ui.utils.DisplayUtils;

import java.util.Iterator;

public class CameraSource extends CameraManager {

	// Auto-focus
	protected AutoFocusHelper af = null;

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected boolean isCameraUsable(Camera camera) {
		camera.lock();
		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected boolean isCameraCompatible(Camera camera) {
		camera.unlock();
		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void updateDisplayOrientation() {
		if (camera != null) {
			int rotation = DisplayUtils.getRotation(ActivityHelper.getCurrentActivity());

			CameraInfo info = new CameraInfo();
			Camera.getCameraInfo(cameraId,info);
			if (info.facing == CameraInfo.CAMERA_FACING_FRONT) {
				// Front cameras are mirrored, so the sum is negated. Orientation 270 with rotation
				// 0 gives 360 - 270 = 90. Orientation 270 with rotation 90 gives 360 - 0 = 360,
				// and the outer % 360 brings that back to 0.
				orientationHint = (360 - ((info.orientation + rotation) % 360)) % 360;
			} else {
				// Adding 360 keeps the operand non-negative: orientation 90 with rotation 270
				// gives (90 - 270 + 360) % 360 = 180.
				orientationHint = ((info.orientation - rotation + 360) % 360);
			}
			camera.setDisplayOrientation(orientationHint);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected int getPictureRotation() {
		// An unknown device rotation (-1) is treated as 0.
		if (deviceRotation == -1) {
			deviceRotation = 0;
		}
		// Rounds to the nearest multiple of 90: 44 gives 0, 46 gives 90, and 350 gives 360, which
		// the % 360 below reduces.
		deviceRotation = ((deviceRotation + 45) / 90) * 90;

		int result;
		CameraInfo info = new CameraInfo();
		Camera.getCameraInfo(cameraId,info);
		// Front camera, orientation 270, device 90: (270 - 90 + 360) % 360 = 180. Back camera,
		// orientation 90, device 360: 450 % 360 = 90.
		if (info.facing == CameraInfo.CAMERA_FACING_FRONT) {
			result = (info.orientation - deviceRotation + 360) % 360;
		} else {
			result = ((info.orientation + deviceRotation) % 360);
		}
		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getMaxCameraCount() {
		return Camera.getNumberOfCameras();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected final int indexOfCamera(String name) {
		// Returns the index of the first camera whose facing matches the name, or -1 if none does.
		// Cameras with any other facing never match, and a null name throws NullPointerException.
		int nbCameras = getMaxCameraCount();
		for (int i = 0; i < nbCameras; i++) {
			int facing = getCameraFacing(i);
			switch (facing) {
			case CameraInfo.CAMERA_FACING_BACK:
				if (name.equals(STRINGS[1])) {
					return i;
				}
				break;
			case CameraInfo.CAMERA_FACING_FRONT:
				if (name.equals(STRINGS[0])) {
					return i;
				}
				break;
			}
		}
		return -1;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getPossibleValues(String paramName) throws MediaException {
		String text;
		// List the detected cameras with their facing
		if (paramName.equals(STRINGS[3])) {
			// Each entry is the 1-based camera number, a tab and a facing label, with STRINGS[2]
			// between entries. For an unknown facing, a message with its value is logged and no
			// label is appended.
			StringBuilder result = new StringBuilder();
			int nbCameras = getMaxCameraCount();
			for (int i = 0; i < nbCameras; i++) {
				if (i > 0) {
					result.append(STRINGS[2]);
				}
				int cameraType = getCameraFacing(i);
				result.append(i + 1);
				result.append("\t");
				switch (cameraType) {
				case CameraInfo.CAMERA_FACING_BACK:
					text = STRINGS[1];
					break;
				case CameraInfo.CAMERA_FACING_FRONT:
					text = STRINGS[0];
					break;
				default:
					text = STRINGS[4] + cameraType;
					Trace.logMessage(text);
					continue;
				}
				result.append(text);
			}
			text = result.toString();
			return text;
		}
		// Any other parameter name is answered by the base class.
		return super.getPossibleValues(paramName);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected boolean isFixedProfile() {
		boolean result = false;
		int facing = getCameraFacing(cameraId);
		// Only a front-facing current camera counts as a fixed profile.
		if (facing == CameraInfo.CAMERA_FACING_FRONT) {
			result = true;
		}
		return result;
	}

	private int getCameraFacing(int i) {
		CameraInfo info = new CameraInfo();
		Camera.getCameraInfo(i, info);
		return info.facing;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void stopPreview() {
		// The focus loop is stopped and dropped before the base class stops the preview.
		if (af != null) {
			af.cancel();
			af = null;
		}
		super.stopPreview();
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void onPreviewStarted() {
		// If setting this property fails, a fresh AutoFocusHelper replaces any earlier one so that
		// only one focus loop runs.
		try {
			setProperty(STRINGS[5], new WDChaine(STRINGS[6]));
		} catch (MediaException e) {
			// Stop the auto-focus timer if necessary
			if (af != null) {
				af.cancel();
				af = null;
			}
			// Initialize a new auto focus timer
			af = new AutoFocusHelper(camera);
			AutoFocusHelper.reschedule(af);
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected Camera openCamera() {
		// An id of -1 means no camera has been chosen yet. The first back-facing camera is picked,
		// or camera 0 if none faces back. With no cameras at all, -1 is passed to Camera.open.
		if (cameraId == -1) {
			int nbCameras = getMaxCameraCount();
			for (int i = 0; i < nbCameras; i++) {
				CameraInfo info = new CameraInfo();
				Camera.getCameraInfo(i, info);
				if (info.facing == CameraInfo.CAMERA_FACING_BACK) {
					cameraId = i;
					break;
				}
			}
			if (cameraId == -1 && nbCameras > 0) {
				cameraId = 0;
			}
		}
		return Camera.open(cameraId);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void selectCamera(int index) throws MediaException {
		// Valid indexes run from 0 to getMaxCameraCount() - 1; anything else raises a
		// MediaException.
		if (index < 0 || index >= getMaxCameraCount()) {
			throw new MediaException(Messages.getErrorText(STRINGS[7]));
		}
		// The camera is reopened only when a different one is already open, and listeners get
		// onStart only when there are some. If no camera is open, or the same one is selected,
		// only the id is stored for the next open.
		if (camera != null && cameraId != index) {
			release();
			resetParameters();
			cameraId = index;
			ensureOpen();
			Iterator<PreviewStateListener> ecouteurs;
			if (previewCallbacks != null && !previewCallbacks.isEmpty()) {
				ecouteurs = previewCallbacks.iterator();
				while (ecouteurs.hasNext()) {
					ecouteurs.next().onStart();
				}
				return;
			}
		} else {
			cameraId = index;
		}
	}

	// Strings are stored XOR-masked and decoded when the class is loaded
	private static final String[] STRINGS = {
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars(""))};

	private static String decode(char[] chars) {
		int length = chars.length;
		for (int i = 0; length > i; i++) {
			char c = chars[i];
			int key = i % 5;
			chars[i] = (char) (c ^ (key != 0 ? key != 1 ? key != 2 ? key != 3 ? 91 : 2 : 84 : 48 : 32));
		}
		return new String(chars).intern();
	}

	private static char[] toChars(String value) {
		char[] chars = value.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 0x5b;
		}
		return chars;
	}


}
