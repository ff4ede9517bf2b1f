/*
 * Handles messages on the decode thread: it decodes posted preview frames and, on a quit request,
 * stops the looper.
 */
package fr.pcsoft.wdjava.media;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class DecoderThreadHandler extends Handler {
	final DecodeThread decodeThread;
	@Override
	public void handleMessage(Message msg) {
		// Once running is cleared, any frames still queued are ignored.
		if (!DecodeThread.isRunning(decodeThread)) {
			return;
		}
		switch (msg.what) {
			case BarcodeDecodeHandler.MESSAGE_DECODE:
				DecodeThread.decode(decodeThread, PreviewFrame.class.cast(msg.obj));
				break;
			case BarcodeDecodeHandler.MESSAGE_QUIT:
				DecodeThread.setRunning(decodeThread, false);
				// myLooper is the looper of the thread handling this message, so this stops the
				// decode thread's loop only when the handler runs there.
				Looper.myLooper().quit();
				break;
		}
	}

	DecoderThreadHandler(DecodeThread decodethread) {
		super();
		decodeThread = decodethread;
	}
}
