package fr.pcsoft.wdjava.media;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class DecoderThreadHandler extends Handler {
	final DecodeThread decodeThread;
	@Override
	public void handleMessage(Message msg) {
		if (!DecodeThread._access$200(decodeThread)) {
			return;
		}
		switch (msg.what) {
			case BarcodeDecodeHandler.MESSAGE_DECODE:
				DecodeThread._access$300(decodeThread, PreviewFrame.class.cast(msg.obj));
				break;
			case BarcodeDecodeHandler.MESSAGE_QUIT:
				DecodeThread._access$202(decodeThread, false);
				Looper.myLooper().quit();
				break;
		}
	}

	DecoderThreadHandler(DecodeThread decodethread) {
		super();
		decodeThread = decodethread;
	}
}
