/*
 * Click handler from the unlink confirmation dialog; like the cancel handler, it only dismisses
 * the activity's current dialog.
 */
package com.soltezo.quest.screens;

import android.view.View;

final class UnlinkOkListener implements View.OnClickListener {
	final UnlinkWithingsActivity activity;

	UnlinkOkListener(UnlinkWithingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.dialog != null) {
			activity.dialog.dismiss();
		}
	}
}
