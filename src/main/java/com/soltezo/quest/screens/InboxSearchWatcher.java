package com.soltezo.quest.screens;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Feeds the inbox search box into the inbox adapter's filter.
 */
final class InboxSearchWatcher implements TextWatcher {

	final HealthRecordMessageInboxActivity activity;

	InboxSearchWatcher(HealthRecordMessageInboxActivity activity) {
		this.activity = activity;
	}

	/**
	 * This method is required by TextWatcher.
	 */
	@Override
	public final void afterTextChanged(Editable s) {
		// leaving this method unimplemented
	}

	/**
	 * This method is required by TextWatcher.
	 */
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		// leaving this method unimplemented
	}

	/**
	 * Updates the search adapter's filter as per the search string.
	 */
	@Override
	public final void onTextChanged(CharSequence searchpattern, int start,
			int before, int count) {
		// Filters on every keystroke, and Filter.filter works asynchronously. Text typed before
		// the adapter exists is dropped by this watcher.
		if (null != activity.inboxAdapter) {
			activity.inboxAdapter.getFilter().filter(searchpattern);
		}
	}
}
