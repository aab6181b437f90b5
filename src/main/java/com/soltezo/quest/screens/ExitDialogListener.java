/*
 * Button handler for the dialog shown when a code 146 answer check fails with no retry: only while
 * messageDialog is set does it dismiss it and end the screen as RESULT_CANCELED.
 */
package com.soltezo.quest.screens;

import android.app.Activity;
import android.view.View;

final class ExitDialogListener implements View.OnClickListener {
	final IdentityVerificationActivity activity;


	ExitDialogListener(IdentityVerificationActivity localIdentityVerificationActivity){
		this.activity = localIdentityVerificationActivity;
	}
	
	public final void onClick(View paramView) {
		if (activity.messageDialog != null) {
			activity.messageDialog.dismiss();
			activity.setResult(Activity.RESULT_CANCELED, null);
			activity.finish();
		}
	}
}
