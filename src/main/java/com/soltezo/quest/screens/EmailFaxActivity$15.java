package com.soltezo.quest.screens;

import android.content.DialogInterface;

import com.soltezo.quest.sync.SyncManager;

/**
 * When the progress dialog is cancelled, this stops listening for sync updates and closes the
 * screen.
 */
final class EmailFaxActivity$15 implements DialogInterface.OnCancelListener {
	final EmailFaxActivity activity;

	EmailFaxActivity$15(final EmailFaxActivity activity) {
		this.activity=activity;
		
	}

	public final void onCancel(final DialogInterface dialogInterface) {
		activity.hideProgress();
		SyncManager.getInstance(activity).removeListener(activity);
		activity.finish();
	}
}
