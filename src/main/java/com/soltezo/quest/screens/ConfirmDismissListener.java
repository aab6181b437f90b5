/*
 * Click handler for the emergency contact screen that only dismisses the activity's confirmation
 * dialog, with no further action.
 */
package com.soltezo.quest.screens;

import android.view.View;

final class ConfirmDismissListener implements View.OnClickListener {
	final EmergencyContactDetailsActivity activity;
	
	ConfirmDismissListener(EmergencyContactDetailsActivity emergencyContactDetailsActivity) {
		activity = emergencyContactDetailsActivity;
	}

	public void onClick(View v) {
	    activity.confirmDialog.dismiss();
	}
}
