/*
 * Maps each NetworkInfo.DetailedState ordinal to a small index: DISCONNECTED to 1, DISCONNECTING
 * to 2, SCANNING to 3 and every other state to 0. Each store catches NoSuchFieldError, so a
 * constant absent at runtime is skipped.
 */
package fr.pcsoft.wdjava.net;

import android.net.NetworkInfo;

class DetailedStateMap {
	static final int[] DETAILED_STATE_ORDINALS = new int[NetworkInfo.DetailedState.values().length];

	static {

		try {
			DETAILED_STATE_ORDINALS[NetworkInfo.DetailedState.DISCONNECTED
					.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}

		try {
			DETAILED_STATE_ORDINALS[NetworkInfo.DetailedState.DISCONNECTING
					.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}

		try {
			DETAILED_STATE_ORDINALS[NetworkInfo.DetailedState.SCANNING
					.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}

	}

}
