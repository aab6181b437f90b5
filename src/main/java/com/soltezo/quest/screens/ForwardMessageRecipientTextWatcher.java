/*
 * Watches a recipient field's text, revalidating the form and splitting recipients on spaces. In
 * forward mode onTextChanged calls checkFields on every change, and otherwise only once toFilled
 * is set. Each change clears the field's compound drawables. When the text contains a space, a new
 * recipient field is added and focused. afterTextChanged then clears the error and removes every
 * space from this field.
 */
package com.soltezo.quest.screens;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.soltezo.quest.custom.CustomSearchEditText;
import com.talrovio.R;

final class ForwardMessageRecipientTextWatcher implements TextWatcher {
	final HealthRecordForwardMessageActivity activity;
	final CustomSearchEditText text;

	ForwardMessageRecipientTextWatcher(HealthRecordForwardMessageActivity activity, CustomSearchEditText text) {
		this.activity = activity;
		this.text = text;
	}

	@Override
	public void afterTextChanged(Editable paramEditable) {
		// An error set when the field lost focus lasts only until the next edit.
		this.text.setError(null);
		String current = paramEditable.toString();
		if (current.contains(" "))
			paramEditable.replace(0, paramEditable.length(), current.replace(" ", ""));
	}

	@Override
	public void beforeTextChanged(CharSequence paramCharSequence,
			int paramInt1, int paramInt2, int paramInt3) {
	}

	@Override
	public void onTextChanged(CharSequence paramCharSequence, int paramInt1,
			int paramInt2, int paramInt3) {
		if (!activity.isForward) {
			if (activity.toFilled) {
				activity.checkFields();
			}
		} else
			activity.checkFields();
		// Removes any call icon on every edit, since the edited text may no longer match a
		// contact.
		this.text
				.setCompoundDrawablesWithIntrinsicBounds(null, null,
						null, null);
		// a space ends the current address and opens a new recipient field
		if (paramCharSequence.toString().contains(" ")) {
			CustomSearchEditText localCustomSearchEditText2 = (CustomSearchEditText) ((LayoutInflater) activity
					.getSystemService("layout_inflater"))
					.inflate(R.layout.customhealthrecord_to, null,
							false);
			// Unit 1 is dp, so the field is 35 dp high and -1 fills the width. The space itself
			// is removed from this field's text in afterTextChanged.
			int j = (int) TypedValue.applyDimension(1, 35.0F,
					activity.getResources().getDisplayMetrics());
			LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(
					-1, j);
			localLayoutParams.setMargins(0, 0, 15, 0);
			activity.toAddressLayout.addView(localCustomSearchEditText2,
					localLayoutParams);
			if (activity.contactAddresses != null)
				localCustomSearchEditText2
						.setDrawableListener(activity.contactAddresses);
			activity.toFields.add(localCustomSearchEditText2);
			for (int k = 0; k < activity.toFields.size(); k++) {
				CustomSearchEditText localCustomSearchEditText3 = (CustomSearchEditText) activity.toFields
						.get(k);
				localCustomSearchEditText3.clearFocus();
			}
			activity.sendingBehalfLayout.requestFocus();
			CustomSearchEditText localCustomSearchEditText4 = (CustomSearchEditText) activity.toFields
					.get(-1 + activity.toFields.size());
			localCustomSearchEditText4.requestFocus();
			activity.updateHeaderTextSize();
		}
	}
}
