/*
 * On click, dismisses confirmDialog and then finishes the activity, leaving the screen without
 * calling sendMsg.
 */
package com.soltezo.quest.screens;

import android.view.View;

final class ForwardMessageProceedListener implements android.view.View.OnClickListener {
	final HealthRecordForwardMessageActivity activity;

	ForwardMessageProceedListener(HealthRecordForwardMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.confirmDialog.dismiss();
		activity.finish();
	}

}
