package com.soltezo.quest.util;

import android.app.Activity;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import com.soltezo.quest.custom.LabelWithEditTextView;

/**
 * Length checks of the form fields. A range is {min, max}; -1 leaves that end open, so {-1, -1}
 * accepts anything and {8, 50} needs 8 to 50 characters (surrounding spaces are not counted).
 * The first field that fails gets its error message and the focus.
 */
public final class FieldValidator {

	private FieldValidator() {
	}

	/** True when the trimmed text's length is inside the range (a null range accepts anything). */
	public static boolean isValid(String text, int[] range) {
		int length = text == null ? 0 : text.trim().length();
		if (range == null || range.length < 2) {
			return true;
		}
		return (range[0] < 0 || length >= range[0]) && (range[1] < 0 || length <= range[1]);
	}

	public static boolean isWithinLimits(String text, int[] range) {
		return isValid(text, range);
	}

	public static boolean isValidEmail(String email) {
		return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
	}

	/**
	 * Checks the views with the given ids in order and returns the first one whose text is out of
	 * its range, after showing messageIds[i] on it; null when all pass.
	 */
	public static View findInvalidField(Activity activity, int[] viewIds, int[] messageIds, int[][] ranges) {
		for (int i = 0; i < viewIds.length; i++) {
			View view = activity.findViewById(viewIds[i]);
			String text = textOf(view);
			if (view == null || text == null || isValid(text, ranges[i])) {
				continue;
			}
			String message = activity.getString(messageIds[i]);
			if (view instanceof LabelWithEditTextView) {
				((LabelWithEditTextView) view).setError(message, activity);
			} else {
				view.requestFocus();
				((TextView) view).setError(message);
			}
			return view;
		}
		return null;
	}

	/** As findInvalidField, giving the message shown (null when all fields pass). */
	public static String validate(Activity activity, int[] viewIds, int[] messageIds, int[][] ranges) {
		View view = findInvalidField(activity, viewIds, messageIds, ranges);
		if (view == null) {
			return null;
		}
		for (int i = 0; i < viewIds.length; i++) {
			if (viewIds[i] == view.getId()) {
				return activity.getString(messageIds[i]);
			}
		}
		return "";
	}

	public static String validateFields(Activity activity, int[] viewIds, int[] messageIds, int[][] ranges) {
		return validate(activity, viewIds, messageIds, ranges);
	}

	private static String textOf(View view) {
		if (view instanceof LabelWithEditTextView) {
			CharSequence text = ((LabelWithEditTextView) view).getEditableText();
			return text == null ? "" : text.toString();
		}
		if (view instanceof TextView) {
			return ((TextView) view).getText().toString();
		}
		return null;
	}
}
