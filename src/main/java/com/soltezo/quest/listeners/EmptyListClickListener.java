package com.soltezo.quest.listeners;

import com.soltezo.quest.custom.refreshlist.OnPullStartEventListener;
import com.soltezo.quest.screens.VitalStatusPullRefreshActivity;

/**
 * Pulling the empty vital statistics list reloads the record from the server, as pulling the
 * filled screen does.
 */
public class EmptyListClickListener implements OnPullStartEventListener {

	private final VitalStatusPullRefreshActivity activity;

	public EmptyListClickListener(VitalStatusPullRefreshActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullStartEvent() {
		activity.requestSync();
	}
}
