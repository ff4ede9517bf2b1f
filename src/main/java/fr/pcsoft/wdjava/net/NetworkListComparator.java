package fr.pcsoft.wdjava.net;

import android.net.wifi.WifiConfiguration;

import java.util.Comparator;

/** Orders configured networks for their list: by network id. */
class NetworkListComparator implements Comparator<WifiConfiguration> {
	@Override
	public int compare(WifiConfiguration a, WifiConfiguration b) {
		return Integer.compare(a.networkId, b.networkId);
	}
}
