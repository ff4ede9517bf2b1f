package fr.pcsoft.wdjava.net;

import android.net.wifi.WifiConfiguration;

import java.util.Comparator;

/** Orders configured networks by priority, lowest first. */
class NetworkPriorityComparator implements Comparator<WifiConfiguration> {
	@Override
	public int compare(WifiConfiguration a, WifiConfiguration b) {
		return Integer.compare(a.priority, b.priority);
	}
}
