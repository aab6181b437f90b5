package com.soltezo.quest.screens;

import android.view.View;

/**
 * Closes only the dialog and leaves the screen open. A null dialog is ignored.
 */
final class EmailFaxActivity$4 implements View.OnClickListener {
	final EmailFaxActivity activity;

	EmailFaxActivity$4(final EmailFaxActivity activity) {
		this.activity=activity;
		
	}

	public final void onClick(final View view) {
		if (activity.dialog != null) {
			activity.dialog.dismiss();
		}
	}
}
