package com.soltezo.quest.custom;

/**
 * Told when a LabelWithEditTextView loses focus.
 */
public interface LostFocusListener {
	void onLostFocus(LabelWithEditTextView view);
}
