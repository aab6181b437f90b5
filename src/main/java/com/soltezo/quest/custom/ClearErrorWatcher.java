/*
 * Clears a validation error as soon as the user edits the text, for either a plain TextView or the
 * edit text inside a LabelWithEditTextView. Each constructor fills one target and leaves the other
 * null, so only one of the two callbacks ever acts.
 */
package com.soltezo.quest.custom;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Clears the error shown on a field as soon as its text changes.
 */
public class ClearErrorWatcher implements TextWatcher {

	private final TextView field;
	private final LabelWithEditTextView labelField;

	public ClearErrorWatcher(TextView field) {
		this.field = field;
		this.labelField = null;
	}

	public ClearErrorWatcher(LabelWithEditTextView labelField) {
		this.field = null;
		this.labelField = labelField;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// A plain field is cleared as its text changes; the error is only touched when one is
		// showing.
		if (field != null && field.getError() != null) {
			field.setError(null);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		// A labelled field is cleared after the change, and only when its inner edit text exists
		// and shows an error.
		if (labelField != null && labelField.editText != null && labelField.editText.getError() != null) {
			labelField.editText.setError(null);
		}
	}
}
