/*
 * Runs when the dialog is cancelled: hides the progress indicator, lets ActivityUtils handle the
 * cancel and close, then finishes the activity.
 */
package com.soltezo.quest.screens;

import android.content.Context;
import android.content.DialogInterface;

import com.soltezo.quest.sync.ActivityUtils;

final class DialogCancelListener implements DialogInterface.OnCancelListener {

	final HealthRecordMessageInboxActivity activity;

	DialogCancelListener(HealthRecordMessageInboxActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		activity.hideProgress();
		ActivityUtils.handleCancel((Context) activity);
		ActivityUtils.handleClose(activity);
		// finish is called last, after the helper calls have run.
		activity.finish();
	}
}
