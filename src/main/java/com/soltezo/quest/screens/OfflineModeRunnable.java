/*
 * Posted through the activity's handler when the 1007 sync ends without success; it shows an
 * "Offline mode" toast and puts the activity into offline state.
 */
package com.soltezo.quest.screens;

import android.content.Context;
import android.widget.Toast;

final class OfflineModeRunnable implements Runnable {
	final IdentityVerificationActivity activity;

	OfflineModeRunnable(IdentityVerificationActivity paramIdentityVerificationActivity) {
		this.activity = paramIdentityVerificationActivity;
	}

	public final void run() {
		Toast.makeText((Context) this.activity, "Offline mode", 1).show();
		this.activity.updateOfflineState(true);
	}
}
