package com.soltezo.quest.screens;

import com.soltezo.quest.custom.LabelWithEditTextView;

final class EditMedicalConditionTextCallbackRunnable implements Runnable {

	final EditMedicalConditionActivity activity;
	final LabelWithEditTextView view;

	EditMedicalConditionTextCallbackRunnable(EditMedicalConditionActivity obj,
			LabelWithEditTextView obj1) {
		super();
		activity = obj;
		view = obj1;
	}

	/**
	 * When run, registers the activity as the text callback of the given field.
	 */
	public final void run() {
		view.setCallback(activity);
	}
}
