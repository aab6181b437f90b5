package com.soltezo.quest.custom;

/**
 * Told when the clear icon of a LabelWithEditTextView empties the field.
 */
public interface ClearListener {
	void onCleared(LabelWithEditTextView view);
}
