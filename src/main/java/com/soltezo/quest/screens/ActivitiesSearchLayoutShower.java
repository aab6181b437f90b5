/*
 * Reveals the activities search layout as soon as the user starts pulling the activities list.
 */
package com.soltezo.quest.screens;

import android.view.View;

import com.soltezo.quest.custom.refreshlist.OnPullStartListener;

final class ActivitiesSearchLayoutShower implements OnPullStartListener {

	final HealthRecordMessageInboxActivity activity;

	ActivitiesSearchLayoutShower(HealthRecordMessageInboxActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPullStart() {
		// Only a GONE layout is made VISIBLE; an INVISIBLE one is left as it is.
		if (activity.activitiesSearchLayout.getVisibility() == View.GONE) {
			activity.activitiesSearchLayout.setVisibility(View.VISIBLE);
		}
	}
}
