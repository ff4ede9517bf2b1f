package fr.pcsoft.wdjava.media;

import android.graphics.Rect;

import fr.pcsoft.wdjava.ui.utils.Dimension;

/** A preview frame to decode: its luminance bytes, its resolution, the part to read, and whether it is turned a quarter. */
class PreviewFrame implements FrameValidator {
	final byte[] data;
	final Dimension resolution;
	final Rect cropRect;
	final boolean rotated;

	PreviewFrame(byte[] data, Dimension resolution, Rect cropRect, boolean rotated) {
		this.data = data;
		this.resolution = resolution;
		this.cropRect = cropRect;
		this.rotated = rotated;
	}

	@Override
	public boolean isReadable() {
		return data != null && data.length >= resolution.getWidth() * resolution.getHeight();
	}
}
