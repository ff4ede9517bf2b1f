/*
 * Launches an external barcode scanner as a ResultOperation. execute builds an intent, prefers an
 * activity from one of two accepted packages, adds the format list when one is given, and starts
 * it for result from the current activity with request code 4099. After that it registers a
 * ScanResultReceiver. If no activity handles the intent, a dialog offers to open a fallback URI,
 * and the operation fails with a MediaException whatever the answer. deliverResult and
 * deliverError forward an outcome to setResult and setError.
 */
package fr.pcsoft.wdjava.media;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

import fr.pcsoft.wdjava.core.application.ApplicationManager;
import fr.pcsoft.wdjava.core.resources.messages.Messages;
import fr.pcsoft.wdjava.core.utils.ResultOperation;
import fr.pcsoft.wdjava.ui.activite.ActivityHelper;
import fr.pcsoft.wdjava.ui.dialogue.DialogManager;

class ScannerLauncher extends ResultOperation {
	// Strings are stored XOR-masked and decoded when the class is loaded
	private static final String [] STRINGS = {
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars(""))};
	final Activity  activiteEnCours;
	final String    strFormats;


	ScannerLauncher(String strFormats, Activity activiteEnCours) {
		this.strFormats = strFormats;
		this.activiteEnCours = activiteEnCours;
	}

	@Override
	protected void execute() {
		Intent intent = new Intent(STRINGS[5]);
		intent.addCategory(STRINGS[0]);

		// Target the first activity found in one of the two accepted packages
		PackageManager packageManager = ApplicationManager.getInstance().getPackageManager();
		List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
		// If no resolved activity belongs to either package, no component is set and the intent
		// stays implicit.
		for (ResolveInfo resolveInfo : resolveInfos) {
			if (resolveInfo.activityInfo.packageName.equals(STRINGS[8]) || resolveInfo.activityInfo.packageName.equals(STRINGS[3])) {
				intent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
				break;
			}
		}

		// An empty format string adds no extra; a null one would throw NullPointerException.
		if ((!strFormats.equals(""))) {
			intent.putExtra(STRINGS[9],strFormats);
		}

		try {
			activiteEnCours.startActivityForResult(intent, 4099);
		} catch (ActivityNotFoundException e) {
			DialogManager dialog = DialogManager.getInstance();
			// The two buttons carry the values 1 and 0, and the fallback intent is started only
			// when showDialog returns 1.
			if (dialog.showDialog(Messages.getText(STRINGS[6]), null,
					new String[]{
							Messages.getText(STRINGS[10]),
							Messages.getText(STRINGS[7])},
					new int[]{1,0},
					0, 1, 1, "", 0, 0) == 1) {
				Uri uri = Uri.parse(STRINGS[2]);
				Intent fallbackIntent = new Intent(STRINGS[4],uri);
				ActivityHelper.startActivity(fallbackIntent,activiteEnCours);
			}

			// The operation fails even if the fallback was opened, and returning here skips
			// registering the receiver.
			fail(new MediaException(Messages.getErrorText(STRINGS[1])));
			return;
		}

		ScanResultReceiver receiver = new ScanResultReceiver(this);
		// The receiver listens for the same action string the launch intent used.
		activiteEnCours.registerReceiver(receiver,new IntentFilter(STRINGS[5]));
	}

	static void deliverResult(ScannerLauncher launcher, Object result) {
		launcher.setResult(result);
	}

	static void deliverError(ScannerLauncher launcher, Exception error) {
		launcher.setError(error);
	}

	private static String decode(char[] chars) {
		int length = chars.length;
		for (int i = 0; length > i; i++) {
			char c = chars[i];
			int key = i % 5;
			chars[i] = (char) (c ^ (key != 0 ? key != 1 ? key != 2 ? key != 3 ? 23 : 102 : 125 : 7 : 112));
		}
		return new String(chars).intern();
	}

	private static char[] toChars(String value) {
		char[] chars = value.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 0x17;
		}
		return chars;
	}
}
