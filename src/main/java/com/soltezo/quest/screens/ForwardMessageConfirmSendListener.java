/*
 * On click, dismisses confirmDialog and calls sendMsg. In forward mode a null or blank subject is
 * first replaced by forwardPrefix, so a forwarded message always goes out with a subject.
 */
package com.soltezo.quest.screens;

import android.view.View;

final class ForwardMessageConfirmSendListener implements
		android.view.View.OnClickListener {
	final HealthRecordForwardMessageActivity activity;

	ForwardMessageConfirmSendListener(HealthRecordForwardMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.confirmDialog.dismiss();
		if ((activity.messageSubjectText.getText() == null || activity.messageSubjectText
				.getText().toString().trim().equals(""))
				&& activity.isForward) {
			activity.messageSubjectText.setText(activity.forwardPrefix);
		}
		activity.sendMsg();
	}

}
