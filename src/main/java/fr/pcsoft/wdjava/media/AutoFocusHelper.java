/*
 * Keeps a camera refocusing in a loop. The constructor marks the helper running and posts it to
 * the main-thread handler with a two-second delay. Each run starts an autofocus with the helper as
 * its callback, and onAutoFocus posts the next run whatever the focus result was. cancel ends the
 * cycle by cancelling the camera focus, removing queued posts and clearing running, which
 * scheduleFocus and run both check before they act.
 */
package fr.pcsoft.wdjava.media;

import android.hardware.Camera;

import fr.pcsoft.wdjava.core.debug.Trace;
import fr.pcsoft.wdjava.thread.MainThread;

final class AutoFocusHelper implements Camera.AutoFocusCallback, Runnable {
	// Strings are stored XOR-masked and decoded when the class is loaded
	private static final String[] STRINGS = {
			decode(toChars("")),
			decode(toChars(""))};
	/**
	 * {@link Camera} utilisée.
	 * <p>
	 */
	private final Camera           camera;
	private boolean                running;
	private final static long FOCUS_INTERVAL_MS = 2000L;

	synchronized void cancel() {		
		try {
			camera.cancelAutoFocus();
		}catch (RuntimeException rE) {
			Trace.logException(STRINGS[0],rE);
		}
		// Removing queued posts stops a pending run from starting another autofocus. Clearing
		// running also stops a focus callback that arrives later from scheduling again.
		MainThread.getHandler().removeCallbacks(this);
		running = false;
	}

	static void reschedule(AutoFocusHelper helper) {
		helper.scheduleFocus();
	}

	public AutoFocusHelper(Camera camera) {
		this.camera = camera;
		running = true;
		scheduleFocus();		
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public synchronized void onAutoFocus(boolean focusResult,Camera camera) {
		scheduleFocus();
	}

	private final void scheduleFocus() {
		if (running) {
			MainThread.getHandler().postDelayed(this,FOCUS_INTERVAL_MS);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void run() {
		if (running) {
			try {
				camera.autoFocus(this);
			}catch (RuntimeException rE) {
				Trace.logException(STRINGS[1],rE);
			}
		}
	}

	private static String decode(char[] chars) {
		int length = chars.length;
		for (int i = 0; length > i; i++) {
			char c = chars[i];
			int key = i % 5;
			chars[i] = (char) (c ^ (key != 0 ? key != 1 ? key != 2 ? key != 3 ? 6 : 93 : 125 : 54 : 9));
		}
		return new String(chars).intern();
	}

	private static char[] toChars(String value) {
		char[] chars = value.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 6;
		}
		return chars;
	}
}
