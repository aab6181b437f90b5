package com.soltezo.quest.screens;

import android.view.View;

/**
 * Closes the confirmation dialog and nothing else; the screen stays open.
 */
final class HealthRecordForwardMessageActivity$1 implements android.view.View.OnClickListener {
	final HealthRecordForwardMessageActivity activity;

	HealthRecordForwardMessageActivity$1(HealthRecordForwardMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View paramView) {
		activity.confirmDialog.dismiss();
	}

}
