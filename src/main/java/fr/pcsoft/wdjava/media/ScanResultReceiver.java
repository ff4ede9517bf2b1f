/*
 * On receiving a broadcast, it unregisters itself from the launcher's current activity and then
 * passes the intent to ScannerLauncher.deliverResult.
 */
package fr.pcsoft.wdjava.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Hears the scanning app's answer, which becomes the launcher's result. */
class ScanResultReceiver extends BroadcastReceiver {
	final ScannerLauncher launcher;

	ScanResultReceiver(ScannerLauncher launcher) {
		this.launcher = launcher;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		launcher.activiteEnCours.unregisterReceiver(this);
		ScannerLauncher.deliverResult(launcher, intent);
	}
}
