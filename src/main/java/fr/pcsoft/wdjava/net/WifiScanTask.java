/*
 * Starts a Wi-Fi scan after registering a ScanResultsReceiver for one broadcast action; that
 * receiver is kept in the static WifiHelper.connectionReceiver field.
 */
package fr.pcsoft.wdjava.net;

import android.content.IntentFilter;
import android.net.wifi.WifiManager;

import fr.pcsoft.wdjava.core.application.ApplicationManager;
import fr.pcsoft.wdjava.core.utils.Task;

class WifiScanTask extends Task {
	final WifiManager wifiManager;

	@Override
	public void run() {
		// Runs before the shared field is overwritten below, so the receiver from an earlier run
		// is still reachable here.
		WifiHelper.unregisterConnectionReceiver();
		IntentFilter intentfilter = new IntentFilter();
		intentfilter.addAction(filterAction);
		WifiHelper.connectionReceiver = new ScanResultsReceiver(this);
		// Registered before startScan so that a results broadcast sent right after the scan starts
		// is not missed.
		ApplicationManager.getInstance().getContext().registerReceiver(WifiHelper.connectionReceiver, intentfilter);
		wifiManager.startScan();
	}

	private final static int[] DEOBFUSCATION_KEY_PART_WIFI = new int[]{84, 22, 42, 3, 32};

	private static final String filterAction = xorDecode(toDecodeKey(""));

	WifiScanTask(WifiManager wifimanager) {
		wifiManager = wifimanager;
	}

	private static char[] toDecodeKey(String aKey) {
		char[] keyValue = aKey.toCharArray();
		if( keyValue.length == 1 ) {
			keyValue[0] = (char)(keyValue[0]^0x20);
		}
		return keyValue;
	}

	/**
	 * XORs char i with key entry i modulo 5 and interns the string; toDecodeKey first XORs a lone
	 * char with 0x20.
	 */
	private static String xorDecode(char keyArray[]) {
		for (int i = 0, len = keyArray.length; len > i; i++) {
			keyArray[i] = (char) (keyArray[i] ^ DEOBFUSCATION_KEY_PART_WIFI[i % 5]);
		}
		return new String(keyArray).intern();
	}
}
