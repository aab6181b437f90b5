/*
 * Click handler that dismisses the activity's messageDialog, read at click time rather than at
 * construction.
 */
package com.soltezo.quest.screens;

import android.view.View;

final class DismissDialogListener6 implements View.OnClickListener {

	final HealthRecordMessageInboxActivity activity;

	DismissDialogListener6(HealthRecordMessageInboxActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// With no dialog created yet, the click does nothing.
		if (activity.messageDialog != null) {
			activity.messageDialog.dismiss();
		}
	}
}
