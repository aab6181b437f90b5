package com.soltezo.quest.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Formats a US phone number field as it is typed: digits are grouped 3-3-4 with hyphens
 * ("8005551234" shows as "800-555-1234"); anything but digits is dropped, and at most ten digits
 * are kept.
 */
public class PhoneNumberFormatter implements TextWatcher {

	private static final int MAX_DIGITS = 10;

	private final TextView field;
	private boolean formatting;

	public PhoneNumberFormatter(TextView field) {
		this.field = field;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (formatting) {
			return;
		}
		String formatted = format(s.toString());
		if (!formatted.equals(s.toString())) {
			formatting = true;
			s.replace(0, s.length(), formatted);
			formatting = false;
		}
	}

	/** "(800) 555 1234" gives "800-555-1234"; "80055" gives "800-55". */
	public static String format(String text) {
		StringBuilder digits = new StringBuilder();
		for (int i = 0; i < text.length() && digits.length() < MAX_DIGITS; i++) {
			if (Character.isDigit(text.charAt(i))) {
				digits.append(text.charAt(i));
			}
		}
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < digits.length(); i++) {
			if (i == 3 || i == 6) {
				out.append('-');
			}
			out.append(digits.charAt(i));
		}
		return out.toString();
	}

	public TextView getField() {
		return field;
	}
}
