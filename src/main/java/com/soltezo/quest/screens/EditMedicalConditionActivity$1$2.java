package com.soltezo.quest.screens;

import android.view.View;

final class EditMedicalConditionActivity$1$2 implements android.view.View.OnClickListener {

	final EditMedicalConditionActivity$1 parent;

	EditMedicalConditionActivity$1$2(EditMedicalConditionActivity$1 obj1) {
		super();
		parent = obj1;
	}

	/**
	 * Cancel only closes the dialog; the condition is left as it is.
	 */
	public final void onClick(View view) {
		parent.activity.selectionHandler.dismiss();
	}
}
