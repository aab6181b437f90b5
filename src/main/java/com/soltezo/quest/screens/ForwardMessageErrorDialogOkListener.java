/*
 * Dismisses the activity's messageDialog on click; the null check makes the click harmless when no
 * dialog has been created.
 */
package com.soltezo.quest.screens;

import android.view.View;

final class ForwardMessageErrorDialogOkListener implements View.OnClickListener {
	final HealthRecordForwardMessageActivity activity;

	ForwardMessageErrorDialogOkListener(HealthRecordForwardMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View paramView) {
		if (this.activity.messageDialog != null) {
			this.activity.messageDialog.dismiss();
		}
	}
}
