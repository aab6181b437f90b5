/*
 * Starts a save: it requires non-empty text in conditionSelector and passing form validation, then
 * posts EditMedicalConditionDeferredSave on saveHandler with a 200 ms delay.
 */
package com.soltezo.quest.screens;

import android.view.View;

import com.talrovio.R;

final class EditMedicalConditionSaveClickListener implements android.view.View.OnClickListener {

	final EditMedicalConditionActivity activity;

	EditMedicalConditionSaveClickListener(EditMedicalConditionActivity activity) {
		super();
		this.activity = activity;
	}

	public final void onClick(View v) {
		// Reset on every click, so the deferred save sees only the toggles it finds checked during
		// its own run.
		activity.changed=false;
		if (activity.conditionSelector != null
				&& activity.conditionSelector.getEditableText().length() != 0) {
			activity.conditionSelector.setError(null, activity);
			if (activity.getWindow().getCurrentFocus() != null) {
				activity.getWindow().getCurrentFocus().clearFocus();
			}
			if (activity.validateFormFields())
				activity.saveHandler.postDelayed(new EditMedicalConditionDeferredSave(this), 200L);
		} else {
			activity.conditionSelector.setError(activity.getString(R.string.vital_no_change), activity);
		}
	}
}
