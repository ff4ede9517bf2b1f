/*
 * Runs barcode decoding on a separate DecodeThread and relays the outcome to a BarcodeListener on
 * this handler's own thread. startDecoding creates and starts the worker, and getDecodeHandler
 * exposes the worker's handler for posting MESSAGE_DECODE frames. Results come back here as
 * MESSAGE_DECODE_SUCCEEDED or MESSAGE_DECODE_FAILED, and handleMessage forwards them to the
 * listener. The type code is shared state: it picks the formats buildReader allows and decides
 * whether startDecoding must replace a running worker.
 */
package fr.pcsoft.wdjava.media;

import android.os.Handler;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;

import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

public class BarcodeDecodeHandler extends Handler {
	private DecodeThread decodeThread = null;
	private BarcodeListener listener = null;
	public static final int MESSAGE_DECODE = 1;
	public static final int MESSAGE_QUIT = 2;
	public static final int MESSAGE_DECODE_SUCCEEDED = 3;
	public static final int MESSAGE_DECODE_FAILED = 4;
	/**
	 * Type code that selects the accepted format; a value of 0 or below means no format
	 * restriction.
	 */
	private int barcodeType = 0;
	private MultiFormatReader reader;
	private int timeout = 100;
	public static final int SCAN_SIZE_DEFAULT = 240;
	public static final int MAX_SCAN_SIZE = SCAN_SIZE_DEFAULT;

	public final void restartDecoding() {
		startDecoding(barcodeType);
	}

	/**
	 * Synchronized with stopDecoding so two callers cannot both start a worker. Example: if a
	 * worker runs for type 3 and this is called with 23, that worker is stopped and a new one
	 * starts for 23; if it is called with 3 again, the running worker is kept.
	 */
	public final synchronized void startDecoding(int nTypeCodeLR) {
		if ((decodeThread != null) && (barcodeType != nTypeCodeLR)) {
			stopDecoding();
		}
		if (decodeThread == null) {
			barcodeType = nTypeCodeLR;
			decodeThread = new DecodeThread(this, null);
			decodeThread.start();
		}
	}

	/**
	 * Restricts the reader to the one zxing format that matches barcodeType, and sets no
	 * POSSIBLE_FORMATS hint for a type of 0 or below. An unmapped positive code, such as 7,
	 * reaches default and stores an empty format set under the hint.
	 */
	public MultiFormatReader buildReader() {
		final MultiFormatReader reader = new MultiFormatReader();
		Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
		if (barcodeType > 0) {
			Collection<BarcodeFormat> decodeFormats = EnumSet.noneOf(BarcodeFormat.class);
			switch (barcodeType) {
				case 1:
					decodeFormats.addAll(EnumSet.of(BarcodeFormat.UPC_A));
					break;
				case 2:
					decodeFormats.addAll(EnumSet.of(BarcodeFormat.UPC_E));
					break;
				case 3:
					decodeFormats.addAll(EnumSet.of(BarcodeFormat.EAN_13));
					break;
				case 4:
					decodeFormats.addAll(EnumSet.of(BarcodeFormat.EAN_8));
					break;
				case 5:
					decodeFormats.addAll(EnumSet.of(BarcodeFormat.CODE_128));
					break;
				case 6:
					decodeFormats.addAll(EnumSet.of(BarcodeFormat.CODE_39));
					break;
				case 10:
					decodeFormats.addAll(EnumSet.of(BarcodeFormat.CODE_93));
					break;
				case 15:
					decodeFormats.addAll(EnumSet.of(BarcodeFormat.ITF));
					break;
				case 17:
					decodeFormats.addAll(EnumSet.of(BarcodeFormat.CODABAR));
					break;
				case 21:
					decodeFormats.addAll(EnumSet.of(BarcodeFormat.DATA_MATRIX));
					break;
				case 22:
					decodeFormats.addAll(EnumSet.of(BarcodeFormat.PDF_417));
					break;
				case 23:
					decodeFormats.addAll(EnumSet.of(BarcodeFormat.QR_CODE));
					break;
				case 25:
					decodeFormats.addAll(EnumSet.of(BarcodeFormat.AZTEC));
					break;
				default:
			}
			hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
		}
		reader.setHints(hints);
		return reader;
	}

	/**
	 * Asks the worker to quit and waits at most 500 ms for it. It then drops result messages still
	 * queued here, so the listener hears nothing from the stopped worker. An interrupt only cuts
	 * the wait short.
	 */
	public final synchronized void stopDecoding() {
		if (decodeThread != null) {
			Message.obtain(DecodeThread.handlerOf(decodeThread), MESSAGE_QUIT).sendToTarget();
			try {
				decodeThread.join(500L);
			} catch (InterruptedException e) {
				// continue
			}
			removeMessages(MESSAGE_DECODE_SUCCEEDED);
			removeMessages(MESSAGE_DECODE_FAILED);
			decodeThread = null;
		}
	}

	public void setTimeout(int timeOut) {
		this.timeout = timeOut;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
			case MESSAGE_DECODE_SUCCEEDED:
				if (null != listener) {
					// message.obj is expected to hold the zxing Result; with no listener set, the
					// result is dropped.
					listener.onBarcodeDecoded((Result) message.obj);
				}
				break;
			case MESSAGE_DECODE_FAILED:
				if (null != listener) {
					listener.onDecodingFailed();
				}
				break;
		}
	}

	public BarcodeDecodeHandler(int typeCodeLR) {
		barcodeType = typeCodeLR;
		reader = buildReader();
	}

	public void release() {
		stopDecoding();
		decodeThread = null;
		listener = null;
	}

	/**
	 * Returns null when no worker is running, so callers must check before posting frames.
	 */
	public Handler getDecodeHandler() {
		Handler result = null;
		if (null != decodeThread) {
			result = DecodeThread.handlerOf(decodeThread);
		}
		return result;
	}

	public void setListener(BarcodeListener listener) {
		this.listener = listener;
	}

	/**
	 * Rebuilds the reader but leaves a running worker alone. A following restartDecoding passes
	 * this same type, so it keeps that worker too.
	 */
	public void setBarcodeType(int typeCodeLR) {
		this.barcodeType = typeCodeLR;
		this.reader = buildReader();
	}
}
