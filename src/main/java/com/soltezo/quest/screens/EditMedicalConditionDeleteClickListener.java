/*
 * Asks for confirmation before the condition being edited is deleted. A click builds a
 * ConfirmDialog whose OK listener calls deleteMedicalCondition and whose Cancel listener only
 * dismisses.
 */
package com.soltezo.quest.screens;

import android.view.View;

import com.soltezo.quest.custom.ConfirmDialog;
import com.talrovio.R;

final class EditMedicalConditionDeleteClickListener implements android.view.View.OnClickListener {

	final EditMedicalConditionActivity activity;

	EditMedicalConditionDeleteClickListener(EditMedicalConditionActivity activity) {
		super();
		this.activity = activity;
	}

	public final void onClick(View v) {

		// The dialog is kept in selectionHandler because both button listeners dismiss it through
		// that field.
		activity.selectionHandler = new ConfirmDialog(activity, activity.getString(R.string.app_name),
				activity.getString(R.string.delete_confirm), activity.getString(R.string.txt_ok),
				activity.getString(R.string.txt_cancel),
				new EditMedicalConditionDeleteConfirmListener(this),
				new EditMedicalConditionDeleteCancelListener(this));
		activity.selectionHandler.show();
	}
}
