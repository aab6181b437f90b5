/*
 * Click listener tied to the activity with an empty handler, so clicking the view it is set on
 * does nothing.
 */
package com.soltezo.quest.screens;

import android.view.View;

final class ForwardMessageSentAttachmentClickListener implements android.view.View.OnClickListener {
	final HealthRecordForwardMessageActivity activity;

	ForwardMessageSentAttachmentClickListener(HealthRecordForwardMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}

}
