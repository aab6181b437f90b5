package com.soltezo.quest.screens;

import android.view.View;

/**
 * Click handler with no action; taps on its view have no effect.
 */
final class HealthRecordForwardMessageActivity$4 implements android.view.View.OnClickListener {
	final HealthRecordForwardMessageActivity activity;

	HealthRecordForwardMessageActivity$4(HealthRecordForwardMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}

}
