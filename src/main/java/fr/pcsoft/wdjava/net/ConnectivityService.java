/*
 * Service that keeps a WifiStateReceiver registered for one broadcast action while it exists. The
 * receiver is registered in onCreate and unregistered in onDestroy, so the two calls stay paired.
 * onBind returns null, so clients can only start this service, not bind to it.
 */
package fr.pcsoft.wdjava.net;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

public class ConnectivityService extends Service {
	private static final int[] DEOBFUSCATION_KEY_PART_CNET = new int[]{0x53, 0x49, 0x3D, 0x48, 0x2A};

	private static final String receiverAction = xorDecode(toDecodeKey(""));

	boolean receiverRegistered = false;

	private final BroadcastReceiver connectivityReceiver = new WifiStateReceiver(
			this);

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * XORs char i with key entry i modulo 5 and interns the string; toDecodeKey first XORs a lone
	 * char with 0x2A.
	 */
	private static String xorDecode(char keyArray[]) {
		for (int i = 0, len = keyArray.length; len > i; i++) {
			keyArray[i] = (char) (keyArray[i] ^ DEOBFUSCATION_KEY_PART_CNET[i % 5]);
		}
		return new String(keyArray).intern();
	}

	private static char[] toDecodeKey(String aKey) {
		char[] keyValue = aKey.toCharArray();
		if (keyValue.length == 1) {
			keyValue[0] = (char) (keyValue[0] ^ 0x2A);
		}
		return keyValue;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		registerReceiver(connectivityReceiver, new IntentFilter(receiverAction));

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver(connectivityReceiver);
	}

}
