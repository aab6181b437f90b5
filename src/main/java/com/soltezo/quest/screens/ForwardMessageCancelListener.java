/*
 * Dismisses the activity's confirmDialog on click and does nothing else; confirmDialog must
 * already exist, since it is not null-checked.
 */
package com.soltezo.quest.screens;

import android.view.View;

final class ForwardMessageCancelListener implements android.view.View.OnClickListener {
	final HealthRecordForwardMessageActivity activity;

	ForwardMessageCancelListener(HealthRecordForwardMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View paramView) {
		activity.confirmDialog.dismiss();
	}

}
