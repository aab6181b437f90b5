/*
 * Click handler from the unlink confirmation dialog; it dismisses the activity's current dialog
 * when one exists.
 */
package com.soltezo.quest.screens;

import android.view.View;

final class UnlinkCancelListener implements View.OnClickListener {
	final UnlinkWithingsActivity activity;

	UnlinkCancelListener(UnlinkWithingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.dialog != null) {
			activity.dialog.dismiss();
		}
	}
}
