package com.soltezo.quest.custom;

/**
 * Told when a LabelWithEditTextView used as a label (date, list choice) is tapped.
 */
public interface LabelClickListener {
	void onLabelClick(LabelWithEditTextView label);
}
