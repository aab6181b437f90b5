/*
 * Reveals the sent search layout when the user starts pulling the sent list.
 */
package com.soltezo.quest.screens;

import android.view.View;

import com.soltezo.quest.custom.refreshlist.OnPullStartListener;

final class SentSearchLayoutShower implements OnPullStartListener {

	final HealthRecordMessageInboxActivity activity;

	SentSearchLayoutShower(HealthRecordMessageInboxActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPullStart() {
		// Only GONE changes; an INVISIBLE layout stays hidden.
		if (activity.sentSearchLayout.getVisibility() == View.GONE) {
			activity.sentSearchLayout.setVisibility(View.VISIBLE);
		}
	}
}
