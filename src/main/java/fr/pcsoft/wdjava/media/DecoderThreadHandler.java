package fr.pcsoft.wdjava.media;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class DecoderThreadHandler extends Handler {
	final DecodeThread decodeThread;
	@Override
	public void handleMessage(Message msg) {
		if (!decodeThread.running) {
			return;
		}
		switch (msg.what) {
			case BarcodeDecodeHandler.MESSAGE_DECODE:
				decodeThread.decodeFrame(DecodeFrame.class.cast(msg.obj));
				break;
			case BarcodeDecodeHandler.MESSAGE_QUIT:
				decodeThread.running = false;
				Looper.myLooper().quit();
				break;
		}
	}

	DecoderThreadHandler(DecodeThread decodethread) {
		super();
		decodeThread = decodethread;
	}
}
