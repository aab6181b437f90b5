/*
 * Cancel handler for the delete confirmation built by EditMedicalConditionDeleteClickListener; it
 * only dismisses the dialog and deletes nothing.
 */
package com.soltezo.quest.screens;

import android.view.View;

final class EditMedicalConditionDeleteCancelListener implements android.view.View.OnClickListener {

	final EditMedicalConditionDeleteClickListener parent;

	EditMedicalConditionDeleteCancelListener(EditMedicalConditionDeleteClickListener parent) {
		super();
		this.parent = parent;
	}

	public final void onClick(View view) {
		parent.activity.selectionHandler.dismiss();
	}
}
