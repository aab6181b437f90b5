/*
 * OK handler for the delete confirmation: it dismisses the dialog held in selectionHandler, then
 * calls the activity's deleteMedicalCondition.
 */
package com.soltezo.quest.screens;

import android.view.View;

final class EditMedicalConditionDeleteConfirmListener implements android.view.View.OnClickListener {

	final EditMedicalConditionDeleteClickListener parent;

	EditMedicalConditionDeleteConfirmListener(EditMedicalConditionDeleteClickListener parent) {
		super();
		this.parent = parent;
	}

	public final void onClick(View view) {
		parent.activity.selectionHandler.dismiss();
		parent.activity.deleteMedicalCondition();
	}
}
