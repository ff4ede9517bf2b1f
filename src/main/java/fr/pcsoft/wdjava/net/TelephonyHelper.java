/*
 * Turns the mobile network type that a TelephonyManager reports into a short fixed name for the
 * network detail; it is one stateless switch.
 */
package fr.pcsoft.wdjava.net;

import android.telephony.TelephonyManager;

/** The detail of the mobile network: the name of its type. */
class TelephonyHelper {
	static String getNetworkDetail(TelephonyManager telephonyManager) {
		// The type is read again on every call, so the label follows the current network; each
		// listed constant maps to its own label, e.g. NETWORK_TYPE_LTE gives "LTE".
		switch (telephonyManager.getNetworkType()) {
			case TelephonyManager.NETWORK_TYPE_GPRS: return "GPRS";
			case TelephonyManager.NETWORK_TYPE_EDGE: return "EDGE";
			case TelephonyManager.NETWORK_TYPE_UMTS: return "UMTS";
			case TelephonyManager.NETWORK_TYPE_CDMA: return "CDMA";
			case TelephonyManager.NETWORK_TYPE_EVDO_0: return "EVDO_0";
			case TelephonyManager.NETWORK_TYPE_EVDO_A: return "EVDO_A";
			case TelephonyManager.NETWORK_TYPE_1xRTT: return "1xRTT";
			case TelephonyManager.NETWORK_TYPE_HSDPA: return "HSDPA";
			case TelephonyManager.NETWORK_TYPE_HSUPA: return "HSUPA";
			case TelephonyManager.NETWORK_TYPE_HSPA: return "HSPA";
			case TelephonyManager.NETWORK_TYPE_IDEN: return "IDEN";
			case TelephonyManager.NETWORK_TYPE_EVDO_B: return "EVDO_B";
			case TelephonyManager.NETWORK_TYPE_LTE: return "LTE";
			case TelephonyManager.NETWORK_TYPE_EHRPD: return "EHRPD";
			case TelephonyManager.NETWORK_TYPE_HSPAP: return "HSPAP";
			case TelephonyManager.NETWORK_TYPE_NR: return "NR";
			// Any type not listed, an unknown one included, yields the empty string rather than
			// null.
			default: return "";
		}
	}
}
