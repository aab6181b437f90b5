package com.soltezo.quest.screens;

import android.view.View;

final class HealthRecordForwardMessageActivity$10 implements View.OnClickListener {
	final HealthRecordForwardMessageActivity activity;

	HealthRecordForwardMessageActivity$10(HealthRecordForwardMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View paramView) {
		// The message dialog may not have been created yet, so dismiss only when it exists.
		if (this.activity.messageDialog != null) {
			this.activity.messageDialog.dismiss();
		}
	}
}
