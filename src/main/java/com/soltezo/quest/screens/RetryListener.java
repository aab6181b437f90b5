/*
 * Try again button of the dialog shown after a failed answer attempt: it dismisses that dialog,
 * shows progress and resends the code 141 question request with the stored ssn, whose reply
 * reaches the activity's handleResponse.
 */
package com.soltezo.quest.screens;

import android.view.View;

import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.requests.IdentityVerificationRequestData;

final class RetryListener implements View.OnClickListener {
	final IdentityVerificationActivity activity;

	RetryListener(IdentityVerificationActivity paramIdentityVerificationActivity) {
		this.activity = paramIdentityVerificationActivity;
	}

	public final void onClick(View paramView) {
		if (activity.twoButtonDialog != null)
			activity.twoButtonDialog.dismiss();
		IdentityVerificationRequestData localObject = new IdentityVerificationRequestData(
				RequestContext.DEFAULT,
				141,
				activity.ssn, false);
		activity.showProgress();
		activity.sendRequest(localObject, activity);
	}
}
