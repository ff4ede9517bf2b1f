package fr.pcsoft.wdjava.net;

import android.telephony.PhoneStateListener;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;

/** Calls the procedure given to startPhoneStateListening back when the data connection's state changes. */
class DataStateListener extends PhoneStateListener {
	@Override
	public void onDataConnectionStateChanged(int state) {
		WDCallback callback = MobileNetworkInfo.callback;
		if (callback != null) {
			WDObjet[] args = new WDObjet[callback.getParameterCount()];
			if (args.length >= 1) {
				args[0] = WDCallback.wrap(MobileNetworkInfo.dataStateOf(state));
			}
			callback.execute(args);
		}
	}
}
