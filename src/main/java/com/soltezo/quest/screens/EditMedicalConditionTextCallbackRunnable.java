/*
 * Runnable that sets the activity as the given field's text callback when it runs, so that the
 * attachment can be posted instead of done at once.
 */
package com.soltezo.quest.screens;

import com.soltezo.quest.custom.LabelWithEditTextView;

final class EditMedicalConditionTextCallbackRunnable implements Runnable {

	final EditMedicalConditionActivity activity;
	final LabelWithEditTextView view;

	EditMedicalConditionTextCallbackRunnable(EditMedicalConditionActivity activity,
			LabelWithEditTextView view) {
		super();
		this.activity = activity;
		this.view = view;
	}

	public final void run() {
		view.setCallback(activity);
	}
}
