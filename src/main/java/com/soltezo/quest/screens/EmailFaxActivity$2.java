package com.soltezo.quest.screens;

import android.view.View;

/**
 * Runs only while a dialog is set. It clears every email and fax field before closing the screen.
 */
final class EmailFaxActivity$2 implements View.OnClickListener {
	final EmailFaxActivity activity;

	EmailFaxActivity$2(final EmailFaxActivity activity) {
		this.activity=activity;
		
	}

	public final void onClick(final View view) {
		if (activity.dialog != null) {
			activity.dialog.dismiss();
			activity.emailAddress.setText("");
			activity.confirmEmailAddress.setText("");
			activity.faxRecipient.setText("");
			activity.faxNumber.setText("");
			activity.confirmFaxNumber.setText("");
			activity.finish();
		}
	}
}
