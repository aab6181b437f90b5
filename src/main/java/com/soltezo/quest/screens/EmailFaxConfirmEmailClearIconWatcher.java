/*
 * Text watcher for the confirm-email field that shows the activity's clear drawable at the field's
 * end while the field holds text and removes every compound drawable once it is empty.
 */
package com.soltezo.quest.screens;

import android.text.Editable;
import android.text.TextWatcher;

final class EmailFaxConfirmEmailClearIconWatcher implements TextWatcher {
	final EmailFaxActivity activity;

	EmailFaxConfirmEmailClearIconWatcher(final EmailFaxActivity activity) {
		this.activity=activity;
		
	}

	public final void afterTextChanged(final Editable editable) {
		if (editable.length() > 0) {
			activity.confirmEmailAddress.setCompoundDrawablesWithIntrinsicBounds(null, null,
					activity.clearDrawable, null);
		} else {
			activity.confirmEmailAddress.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		}
	}

	/**
	 * Only afterTextChanged acts; the other two callbacks exist because TextWatcher requires them.
	 */
	public final void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
	}

	public final void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
	}
}
