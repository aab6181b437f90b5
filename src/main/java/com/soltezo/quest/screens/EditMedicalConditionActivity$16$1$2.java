package com.soltezo.quest.screens;

import android.view.View;

final class EditMedicalConditionActivity$16$1$2 implements android.view.View.OnClickListener {

	final EditMedicalConditionActivity$16$1 parent;

	EditMedicalConditionActivity$16$1$2(EditMedicalConditionActivity$16$1 obj1) {
		super();
		parent = obj1;
	}

	/**
	 * Cancel keeps the request unsent and the form as edited.
	 */
	public final void onClick(View view) {
		parent.parent.activity.selectionHandler.dismiss();
	}
}
