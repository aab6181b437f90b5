/*
 * Button handler for the error dialog shown when a code 141 question request fails: only while
 * messageDialog is set does it dismiss it and end the screen with RESULT_CANCELED.
 */
package com.soltezo.quest.screens;

import android.app.Activity;
import android.view.View;

final class ErrorExitListener implements View.OnClickListener {
	final IdentityVerificationActivity activity;

	ErrorExitListener(IdentityVerificationActivity paramIdentityVerificationActivity) {
		this.activity = paramIdentityVerificationActivity;
	}

	public final void onClick(View paramView) {
		if (activity.messageDialog != null) {
			activity.messageDialog.dismiss();
			activity.setResult(Activity.RESULT_CANCELED, null);
			activity.finish();
		}
	}
}
