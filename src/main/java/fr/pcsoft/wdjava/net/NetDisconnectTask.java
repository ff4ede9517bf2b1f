/*
 * Application task that calls WifiHelper.reset when executed.
 */
package fr.pcsoft.wdjava.net;

import fr.pcsoft.wdjava.core.application.ApplicationTask;

class NetDisconnectTask extends ApplicationTask {
	@Override
	public void execute() {
		WifiHelper.reset();
	}
}
