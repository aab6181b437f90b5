package com.soltezo.quest.screens;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Feeds the activities search box into the activities adapter's filter.
 */
final class ActivitiesSearchWatcher implements TextWatcher {

	final HealthRecordMessageInboxActivity activity;

	ActivitiesSearchWatcher(HealthRecordMessageInboxActivity activity) {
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
		if (null != activity.activityAdapter) {
			activity.activityAdapter.getFilter().filter(searchpattern);
		}
	}
}
