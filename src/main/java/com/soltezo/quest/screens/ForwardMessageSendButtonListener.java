/*
 * Handles the send button once isSendingOk allows sending. A null or blank subject does not send.
 * It opens a yes/no ConfirmDialog wired to the activity's clickListener and cancelListener and
 * stores it in confirmDialog, which the confirm, cancel and proceed listeners dismiss. Otherwise,
 * in forward mode, forwardPrefix is prepended when missing, and sendMsg runs.
 */
package com.soltezo.quest.screens;

import android.view.View;

import com.soltezo.quest.custom.ConfirmDialog;
import com.talrovio.R;

final class ForwardMessageSendButtonListener implements
		android.view.View.OnClickListener {
	final HealthRecordForwardMessageActivity activity;

	ForwardMessageSendButtonListener(HealthRecordForwardMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		boolean send = activity.isSendingOk();
		if (send) {
			if (activity.messageSubjectText.getText() == null
					|| activity.messageSubjectText.getText().toString().trim()
							.equals("")) {
				activity.confirmDialog = new ConfirmDialog(activity,
						activity.getString(R.string.app_name),
						activity.getResources().getString(R.string.txt_send_msg_warning1),
						activity.getResources().getString(R.string.txt_yes), activity.getResources()
								.getString(R.string.txt_no), activity.clickListener,
						activity.cancelListener);
				activity.confirmDialog.show();
			} else {
				if (activity.isForward) {
					// A subject already starting with forwardPrefix is left as is, so it never
					// gets the prefix twice; "Lab results" becomes forwardPrefix followed by "Lab
					// results".
					if (!activity.messageSubjectText.getText().toString()
							.startsWith(activity.forwardPrefix)) {
						activity.messageSubjectText.setText(activity.forwardPrefix
								+ activity.messageSubjectText.getText().toString());
					}
				}
				activity.sendMsg();
			}
		}
	}

}
