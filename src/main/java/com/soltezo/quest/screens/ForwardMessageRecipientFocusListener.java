/*
 * Reacts to focus moving into or out of a recipient field. On gaining focus it clears focus from
 * the subject, the body and the other recipient fields. It shows the view's tag in the accessory
 * text when a tag is set, and hides the accessory otherwise. On losing focus it hides the
 * accessory area and drops the field if it is a blank extra one. It shows a call icon when a
 * contact matches the address under the same rule ForwardMessageCallContactListener uses for
 * dialing. It marks the field with an invalid-email error when the text is too short or fails
 * RegexPatterns.emailPattern.
 */
package com.soltezo.quest.screens;

import android.view.View;

import com.soltezo.quest.custom.CustomSearchEditText;
import com.soltezo.quest.models.HealthRecordContactsStatic;
import com.soltezo.quest.models.HealthRecordMsgContact;
import com.soltezo.quest.util.RegexPatterns;
import com.talrovio.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

final class ForwardMessageRecipientFocusListener implements View.OnFocusChangeListener {
	final HealthRecordForwardMessageActivity activity;
	/**
	 * A negative position keeps this field from ever being removed when it loses focus.
	 */
	final int position;
	final CustomSearchEditText text;

	ForwardMessageRecipientFocusListener(HealthRecordForwardMessageActivity activity, int position, CustomSearchEditText text) {
		this.activity = activity;
		this.position = position;
		this.text = text;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		int i;
		if (hasFocus) {
			activity.messageSubjectText.clearFocus();
			activity.msgBodyEditText.clearFocus();
		}
		if (!hasFocus) {
			activity.fwdMsgAccessLayout.setVisibility(View.GONE);
			// drop an empty extra recipient field when it loses focus
			if ((position >= 0)
					&& (activity.toFields.size() > 1)
					&& (text.getText().toString().trim().equals(""))) {
				activity.toAddressLayout.removeView(text);
				activity.toFields.remove(text);
				for (i = 0; i < activity.toFields.size(); i++) {
					CustomSearchEditText localCustomSearchEditText1 = (CustomSearchEditText) activity.toFields
							.get(i);
					localCustomSearchEditText1.clearFocus();
				}
				activity.messageFromText.clearFocus();
				activity.sendingBehalfLayout.requestFocus();
				// After the removal, focus moves to the last remaining field in toFields.
				CustomSearchEditText localCustomSearchEditText2 = (CustomSearchEditText) activity.toFields
						.get(-1 + activity.toFields.size());
				localCustomSearchEditText2.requestFocus();
			}
			ArrayList localArrayList = new ArrayList();
			List localList2 = HealthRecordContactsStatic
					.getContactsInstance().getList();
			boolean hasPhone = false;
			// hasPhone only becomes true, so any matching contact with a phone entry is enough for
			// the icon.
			for (int j = 0; j < localList2.size(); j++) {
				if ((localList2.get(j) != null)
						&& (((HealthRecordMsgContact) localList2
								.get(j)).getDirectAddress() != null)
						&& (((HealthRecordMsgContact) localList2.get(j))
								.getDirectAddress()
								.equalsIgnoreCase(text.getText()
										.toString()))
						&& (((HealthRecordMsgContact) localList2
								.get(j)).getTelephone() != null)
						&& (((HealthRecordMsgContact) localList2
								.get(j)).getTelephone().length > 0)) {
					hasPhone = true;
				}
			}
			if (hasPhone) {
				text.setCompoundDrawablesWithIntrinsicBounds(null,
						null,
						activity.getResources().getDrawable(R.drawable.call),
						null);
			} else {
				text.setCompoundDrawablesWithIntrinsicBounds(null, null,
						null, null);
			}
			// A trimmed length of 3 or less is rejected, e.g. "a@b" gets the error while "ab@c"
			// passes this test and goes on to the pattern check below.
			if ((text.getText().toString().trim()).equals("")
					|| (text.getText().toString().trim().length() <= 3)) {
				text.setError(activity.getResources().getString(
						R.string.txt_invalid_email));
			}
			Matcher[] arrayOfMatcher = new Matcher[1];
			arrayOfMatcher[0] = RegexPatterns.emailPattern
					.matcher(text.getText().toString());
			// The loop runs exactly once over the single matcher; find() accepts a match anywhere
			// in the text, so a longer string containing an address passes unless the pattern is
			// anchored.
			for (i = 0; i <= 0; i++) {
				if (!arrayOfMatcher[i].find()) {
					text.setError(activity.getResources().getString(
							R.string.txt_invalid_email));
				}
			}
		} else {
			for (i = 0; i < activity.toFields.size(); i++) {
				CustomSearchEditText localCustomSearchEditText3 = (CustomSearchEditText) activity.toFields
						.get(i);
				if (localCustomSearchEditText3 != text) {
					CustomSearchEditText localCustomSearchEditText4 = (CustomSearchEditText) activity.toFields
							.get(i);
					localCustomSearchEditText4.clearFocus();
				}
			}
			activity.msgBodyEditText.clearFocus();
			// The tag is cast to CharSequence, so any tag set on a recipient field must be text or
			// the cast throws.
			if (v.getTag() != null) {
				activity.fwdMsgAccessLayout.setVisibility(View.VISIBLE);
				activity.fwdMsgAccessoryText.setVisibility(View.VISIBLE);
				activity.fwdMsgAccessoryText.setText((CharSequence) v.getTag());
			} else {
				activity.fwdMsgAccessLayout.setVisibility(View.GONE);
				activity.fwdMsgAccessoryText.setVisibility(View.GONE);
			}
		}
	}
}
