package fr.pcsoft.wdjava.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;

/** Ends a Wi-Fi scan's polling with the networks found: SSID, BSSID, security and level, one a line. */
class ScanResultsReceiver extends BroadcastReceiver {
	final WifiScanTask task;

	ScanResultsReceiver(WifiScanTask task) {
		this.task = task;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		StringBuffer res = new StringBuffer();
		for (ScanResult sr : task.wifiManager.getScanResults()) {
			if (res.length() > 0)
				res.append(WifiHelper.lookupStrings[1]);
			res.append(sr.SSID).append("\t").append(sr.BSSID).append("\t").append(WifiHelper.getSecurityType(sr)).append("\t").append(sr.level);
		}
		task.setResult(res);
	}
}
