/*
 * Cancel handler for the delete confirmation raised during save; it only dismisses the dialog, so
 * no request is sent.
 */
package com.soltezo.quest.screens;

import android.view.View;

final class EditMedicalConditionSaveDeleteCancelListener implements android.view.View.OnClickListener {

	final EditMedicalConditionDeferredSave parent;

	EditMedicalConditionSaveDeleteCancelListener(EditMedicalConditionDeferredSave parent) {
		super();
		this.parent = parent;
	}

	public final void onClick(View view) {
		parent.parent.activity.selectionHandler.dismiss();
	}
}
