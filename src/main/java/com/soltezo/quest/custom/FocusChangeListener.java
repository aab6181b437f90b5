package com.soltezo.quest.custom;

/**
 * Told when the text field of a LabelWithEditTextView gains or loses focus.
 */
public interface FocusChangeListener {
	void onFocusChanged(LabelWithEditTextView view, boolean hasFocus);
}
