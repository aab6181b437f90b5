package com.soltezo.quest.screens;

import android.view.View;

/**
 * Dismisses the dialog and closes the screen. Does nothing when no dialog is set.
 */
final class EmailFaxActivity$3 implements View.OnClickListener {
	final EmailFaxActivity activity;

	EmailFaxActivity$3(final EmailFaxActivity activity) {
		this.activity=activity;
		
	}

	public final void onClick(final View view) {
		if (activity.dialog != null) {
			activity.dialog.dismiss();
			activity.finish();
		}
	}
}
