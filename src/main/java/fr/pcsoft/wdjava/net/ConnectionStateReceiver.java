/*
 * Turns a connectivity broadcast into a numeric connection state and passes it to a framework
 * callback. The network type comes from the broadcast's NetworkInfo on API levels up to
 * JELLY_BEAN_MR1 and from an int extra on later ones. It is then grouped into codes: 1 for Wi-Fi
 * or WiMAX, 2 for mobile, 4 for Ethernet and 3 when not connected.
 */
package fr.pcsoft.wdjava.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.Trace;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.utils.SystemUtils;
import fr.pcsoft.wdjava.core.version.AndroidVersion;

class ConnectionStateReceiver extends BroadcastReceiver {
	final WDCallback callback;

	ConnectionStateReceiver(WDCallback wdcallback) {
		callback = wdcallback;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		NetworkInfo networkinfo = intent.getParcelableExtra(lookupStrings[2]);
		boolean connected = networkinfo.isConnected();
		int type = 0;
		if (connected) {
			if (SystemUtils.getApiLevel() <= AndroidVersion.JELLY_BEAN_MR1.getNumero()) {
				type = networkinfo.getType();
			} else {
				// A missing extra yields 0, which equals TYPE_MOBILE, so the state becomes 2.
				type = intent.getIntExtra(lookupStrings[1], 0);
			}
		}
		// A connected type outside the listed groups, such as Bluetooth, also keeps this value,
		// after a trace failure.
		int state = 3;// No connection
		if (connected) {
			switch (type) {
				case ConnectivityManager.TYPE_WIFI:
				case ConnectivityManager.TYPE_WIMAX:
					state = 1;
					break;
				case ConnectivityManager.TYPE_MOBILE:
				case ConnectivityManager.TYPE_MOBILE_MMS:
				case ConnectivityManager.TYPE_MOBILE_SUPL:
				case ConnectivityManager.TYPE_MOBILE_DUN:
				case ConnectivityManager.TYPE_MOBILE_HIPRI:
					state = 2;
					break;
				case ConnectivityManager.TYPE_ETHERNET:
					state = 4;
					break;
				case ConnectivityManager.TYPE_BLUETOOTH:
				case ConnectivityManager.TYPE_DUMMY:
				default:
					Trace.fail(lookupStrings[0]);
					break;
			}
		}
		callback.execute(new WDObjet[]{new WDEntier4(state)});
	}

	private static final int[] DEOBFUSCATION_KEY_PART_REC = new int[]{104, 125, 49, 87, 44};

	private static final String[] lookupStrings = {xorDecode(toDecodeKey(""))
			, xorDecode(toDecodeKey(""))
			, xorDecode(toDecodeKey(""))};

	/**
	 * XORs each char with the five-entry key entry at position i modulo 5 and returns the interned
	 * string.
	 */
	private static String xorDecode(char keyArray[]) {
		for (int i = 0, len = keyArray.length; len > i; i++) {
			keyArray[i] = (char) (keyArray[i] ^ DEOBFUSCATION_KEY_PART_REC[i % 5]);
		}
		return new String(keyArray).intern();
	}

	/**
	 * A one-char input is first XORed with 0x2C; input of any other length passes through
	 * unchanged.
	 */
	private static char[] toDecodeKey(String aKey) {
		char[] keyValue = aKey.toCharArray();
		if (keyValue.length == 1) {
			keyValue[0] = (char) (keyValue[0] ^ 0x2C);
		}
		return keyValue;
	}

}
