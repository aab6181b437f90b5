/*
 * Reveals the inbox search layout when the user starts pulling the inbox list.
 */
package com.soltezo.quest.screens;

import android.view.View;

import com.soltezo.quest.custom.refreshlist.OnPullStartListener;

final class InboxSearchLayoutShower implements OnPullStartListener {

	final HealthRecordMessageInboxActivity activity;

	InboxSearchLayoutShower(HealthRecordMessageInboxActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPullStart() {
		// Only GONE changes; an INVISIBLE layout stays hidden.
		if (activity.inboxSearchLayout.getVisibility() == View.GONE) {
			activity.inboxSearchLayout.setVisibility(View.VISIBLE);
		}
	}
}
