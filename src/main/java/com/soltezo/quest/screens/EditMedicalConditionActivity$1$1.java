package com.soltezo.quest.screens;

import android.view.View;

/**
 * OK action of the delete confirmation opened by the single-condition delete button.
 */
final class EditMedicalConditionActivity$1$1 implements android.view.View.OnClickListener {

	final EditMedicalConditionActivity$1 parent;

	EditMedicalConditionActivity$1$1(EditMedicalConditionActivity$1 obj) {
		super();
		parent = obj;
	}

	/**
	 * The dialog is dismissed before deleteMedicalCondition runs, so it is closed whatever the
	 * delete then does.
	 */
	public final void onClick(View view) {
		parent.activity.selectionHandler.dismiss();
		parent.activity.deleteMedicalCondition();
	}
}
