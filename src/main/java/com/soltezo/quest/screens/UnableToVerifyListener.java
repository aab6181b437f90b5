/*
 * OK button handler for the dialog shown when the code 119 profile save does not succeed; while
 * messageDialog is set it dismisses it and ends the screen as RESULT_CANCELED.
 */
package com.soltezo.quest.screens;

import android.app.Activity;
import android.view.View;

final class UnableToVerifyListener implements View.OnClickListener {
	
	final IdentityVerificationActivity activity;

	UnableToVerifyListener(IdentityVerificationActivity localIdentityVerificationActivity  ){
		this.activity=localIdentityVerificationActivity;
	}
	
	public final void onClick(View paramView) {
		if (activity.messageDialog != null) {
			activity.messageDialog.dismiss();
			activity.setResult(Activity.RESULT_CANCELED, null);
			activity.finish();
		}
	}
}
