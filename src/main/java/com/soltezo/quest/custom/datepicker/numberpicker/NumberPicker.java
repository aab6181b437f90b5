package com.soltezo.quest.custom.datepicker.numberpicker;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Number wheel for the pickers in dialogs (e.g. hours before a not-taken alert).
 */
public class NumberPicker extends android.widget.NumberPicker {

	public NumberPicker(Context context) {
		super(context);
		setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
	}

	public NumberPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
	}
}
