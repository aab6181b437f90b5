/*
 * Lets the Enter key in a recipient field add another recipient field. Every Enter event is
 * consumed, but only ACTION_DOWN does any work. On that action it inflates a new field, adds it to
 * toAddressLayout and toFields, moves focus to it and refreshes the header text size, so one press
 * adds exactly one field. Other keys return false and keep their default handling.
 */
package com.soltezo.quest.screens;

import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.soltezo.quest.custom.CustomSearchEditText;
import com.talrovio.R;

final class ForwardMessageRecipientEnterKeyListener implements View.OnKeyListener {
	final HealthRecordForwardMessageActivity activity;

	ForwardMessageRecipientEnterKeyListener(HealthRecordForwardMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View paramView, int keycode, KeyEvent event) {
		boolean result = false;
		if (keycode == KeyEvent.KEYCODE_ENTER) {
			result = true;
			// The up action still returns true, so Enter never reaches the field's default
			// handling, yet it does not add a second field.
			if (event.getAction() != KeyEvent.ACTION_DOWN)
				return result;
			CustomSearchEditText text = (CustomSearchEditText) ((LayoutInflater) activity
					.getSystemService("layout_inflater"))
					.inflate(R.layout.customhealthrecord_to, null, false);
			// 35 dp converted to pixels for the display density, e.g. 35 px at density 1.0 and 105
			// px at density 3.0.
			int heightInPixels = (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 35.0F,
					activity.getResources().getDisplayMetrics());
			LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, heightInPixels);
			localLayoutParams.setMargins(0, 0, 15, 0);
			activity.toAddressLayout.addView(text, localLayoutParams);
			// Without contactAddresses the new field gets no drawable listener, so touching its
			// drawable triggers nothing from here.
			if (activity.contactAddresses != null)
				text
						.setDrawableListener(activity.contactAddresses);
			activity.toFields.add(text);
			for (int i = 0; i < activity.toFields.size(); i++) {
				CustomSearchEditText localCustomSearchEditText1 = (CustomSearchEditText) activity.toFields
						.get(i);
				localCustomSearchEditText1.clearFocus();
			}
			activity.sendingBehalfLayout.requestFocus();
			// The last entry of toFields is the field just added, so it ends up focused.
			CustomSearchEditText localCustomSearchEditText2 = (CustomSearchEditText) activity.toFields
					.get(-1 + activity.toFields.size());
			localCustomSearchEditText2.requestFocus();
			activity.updateHeaderTextSize();
		}
		return result;
	}
}
