/*
 * Click listener tied to the activity whose handler is empty, so a click on the view it is set on
 * has no effect.
 */
package com.soltezo.quest.screens;

import android.view.View;

final class ForwardMessageInboxAttachmentClickListener implements android.view.View.OnClickListener {
	final HealthRecordForwardMessageActivity activity;

	ForwardMessageInboxAttachmentClickListener(HealthRecordForwardMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}

}
