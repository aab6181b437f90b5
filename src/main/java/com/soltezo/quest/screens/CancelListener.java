/*
 * Used as the Cancel button of the retry dialog shown after a failed attempt: it closes that
 * dialog if one is set, then ends the screen with RESULT_CANCELED and no data.
 */
package com.soltezo.quest.screens;

import android.app.Activity;
import android.view.View;

final class CancelListener implements View.OnClickListener {
	final IdentityVerificationActivity activity;

	CancelListener(IdentityVerificationActivity paramIdentityVerificationActivity) {
		this.activity = paramIdentityVerificationActivity;
	}

	public final void onClick(View paramView) {
		if (activity.twoButtonDialog != null)
			activity.twoButtonDialog.dismiss();
		activity.setResult(Activity.RESULT_CANCELED, null);
		activity.finish();
	}
}
