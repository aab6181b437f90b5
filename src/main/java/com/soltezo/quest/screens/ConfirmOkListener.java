/*
 * Click handler for the confirmation dialog's OK action: it dismisses the dialog first, then has
 * the activity update its header text size.
 */
package com.soltezo.quest.screens;

import android.view.View;

final class ConfirmOkListener implements View.OnClickListener {
	final EmergencyContactDetailsActivity activity;
	
	ConfirmOkListener(EmergencyContactDetailsActivity emergencyContactDetailsActivity) {
		activity = emergencyContactDetailsActivity;
	}

	public void onClick(View v) {
	    activity.confirmDialog.dismiss();
	    activity.updateHeaderTextSize();
	}
}
