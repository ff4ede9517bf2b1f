/*
 * Runs barcode decoding on its own looper thread. run prepares a looper, creates a
 * DecoderThreadHandler for this thread and releases a latch, so handlerOf blocks until that
 * handler exists. Each frame passed to decode is cropped, rotated if flagged and read with the
 * MultiFormatReader built by the BarcodeDecodeHandler. The outcome goes back to that handler as a
 * success message carrying the Result or as a failure message. The running flag is read and
 * written only through the static accessors.
 */
package fr.pcsoft.wdjava.media;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import fr.pcsoft.wdjava.ui.utils.Dimension;

import java.util.concurrent.CountDownLatch;

final class DecodeThread extends Thread {
	final BarcodeDecodeHandler decoder;
	private final MultiFormatReader reader;
	private final CountDownLatch handlerReady = new CountDownLatch(1);
	private boolean running = true;
	private Handler handler;

	private void decodeFrame(PreviewFrame frame) {
		Result result = null;
		PlanarYUVLuminanceSource source = null;
		if (frame != null && frame.isReadable()) {
			Dimension resolution = frame.resolution;
			Rect crop = frame.cropRect;
			// A crop that extends past the frame is reset to the whole frame. For example, on a
			// 640x480 frame, left 500 plus width 200 is 700 > 640, so the crop becomes the whole
			// frame.
			if (crop.left + crop.width() > resolution.getWidth() || crop.top + crop.height() > resolution.getHeight()) {
				crop.set(0, 0, resolution.getWidth(), resolution.getHeight());
			}

			if (frame.rotated) {
				// Rotate the frame by a quarter turn before decoding
				byte[] bytes = new byte[frame.data.length];
				// Pixel (x, y) moves to index height * x + height - 1 - y, giving a frame height
				// pixels wide and width pixels tall. With width 4 and height 2, (0,0) lands at 1
				// and (3,1) at 6. That is why the dimensions and crop offsets are swapped below.
				for (int y = 0; y < resolution.height; y++) {
					for (int x = 0; x < resolution.width; x++) {
						bytes[(resolution.height * x) + resolution.height - y - 1] = frame.data[(resolution.width * y) + x];
					}
				}
				source = new PlanarYUVLuminanceSource(bytes, resolution.height, resolution.width, crop.top, crop.left, crop.height(), crop.width(), false);
			} else {
				source = new PlanarYUVLuminanceSource(frame.data, resolution.width, resolution.height, crop.left, crop.top, crop.width(), crop.height(), false);
			}
		}
		if (source != null) {
			BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
			try {
				// A ReaderException means no barcode was found, so result stays null. Resetting in
				// finally clears the reader before the next frame either way.
				result = reader.decodeWithState(bitmap);
			} catch (ReaderException ignored) {
			} finally {
				reader.reset();
			}
		}
		// A null or unreadable frame also produces the failure message.
		if (result != null) {
			Message.obtain(decoder, BarcodeDecodeHandler.MESSAGE_DECODE_SUCCEEDED, result).sendToTarget();
		} else {
			Message.obtain(decoder, BarcodeDecodeHandler.MESSAGE_DECODE_FAILED).sendToTarget();
		}
	}

	DecodeThread(BarcodeDecodeHandler decoder, EmptyPlaceholder accessor) {
		this(decoder);
	}

	private Handler getHandler() {
		try {
			handlerReady.await();
		} catch (InterruptedException interruptedException) {
		}
		return handler;
	}

	@Override
	public void run() {
		Looper.prepare();
		handler = new DecoderThreadHandler(this);
		// The count-down comes after the handler is assigned, so getHandler never returns before
		// it is set.
		handlerReady.countDown();
		Looper.loop();
	}

	static Handler handlerOf(DecodeThread thread) {
		return thread.getHandler();
	}

	private DecodeThread(BarcodeDecodeHandler decoder) {
		this.decoder = decoder;
		reader = decoder.buildReader();
	}

	static boolean setRunning(DecodeThread thread, boolean value) {
		thread.running = value;
		return value;
	}

	static void decode(DecodeThread thread, PreviewFrame frame) {
		thread.decodeFrame(frame);
	}

	static boolean isRunning(DecodeThread thread) {
		return thread.running;
	}
}
