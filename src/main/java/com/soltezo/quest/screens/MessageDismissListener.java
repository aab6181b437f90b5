/*
 * Click handler that closes the emergency contact screen's message dialog; the null check makes a
 * click with no dialog a no-op.
 */
package com.soltezo.quest.screens;

import android.view.View;

final class MessageDismissListener implements View.OnClickListener {
	final EmergencyContactDetailsActivity activity;
	
	MessageDismissListener(EmergencyContactDetailsActivity emergencyContactDetailsActivity) {
		activity = emergencyContactDetailsActivity;
	}

	public final void onClick(View v) {
	    if (activity.messageDialog != null) {
	    	activity.messageDialog.dismiss();
	    }
	}
}
