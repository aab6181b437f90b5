/*
 * Click listener that dismisses the activity's dialog and does nothing when no dialog is currently
 * set.
 */
package com.soltezo.quest.screens;

import android.view.View;

final class EmailFaxCloseDialogListener implements View.OnClickListener {
	final EmailFaxActivity activity;

	EmailFaxCloseDialogListener(final EmailFaxActivity activity) {
		this.activity=activity;
		
	}

	public final void onClick(final View view) {
		if (activity.dialog != null) {
			activity.dialog.dismiss();
		}
	}
}
