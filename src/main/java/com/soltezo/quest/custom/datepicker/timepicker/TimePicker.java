package com.soltezo.quest.custom.datepicker.timepicker;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Hour and minute picker shown by TimePickerDialog.
 */
public class TimePicker extends android.widget.TimePicker {

	public TimePicker(Context context) {
		super(context);
	}

	public TimePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
