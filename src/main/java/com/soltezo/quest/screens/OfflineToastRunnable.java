/*
 * Shows a long "Offline mode" toast for the activity, packaged as a Runnable so it can be posted
 * to the UI thread.
 */
package com.soltezo.quest.screens;

import android.widget.Toast;

final class OfflineToastRunnable implements Runnable {

	final HealthRecordMessageInboxActivity activity;

	OfflineToastRunnable(HealthRecordMessageInboxActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, "Offline mode", Toast.LENGTH_LONG).show();
	}
}
