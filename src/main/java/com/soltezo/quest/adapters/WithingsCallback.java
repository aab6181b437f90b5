package com.soltezo.quest.adapters;

/**
 * Told which Withings user (position in the list) was chosen to link.
 */
public interface WithingsCallback {
	void onUserSelected(int position);
}
