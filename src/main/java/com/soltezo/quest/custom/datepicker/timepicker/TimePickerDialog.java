package com.soltezo.quest.custom.datepicker.timepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Dialog to choose a time of day. OK reports the chosen hour and minute (seconds are always 0);
 * Cancel, or closing the dialog otherwise, reports onCancelled.
 */
public class TimePickerDialog extends AlertDialog {

	/** Receives the outcome of a TimePickerDialog. */
	public interface OnTimeSetListener {
		void onTimeSet(TimePicker view, int hourOfDay, int minute, int seconds);

		void onCancelled(TimePicker view);
	}

	private final TimePicker picker;
	private boolean reported;

	public TimePickerDialog(Context context, final OnTimeSetListener listener, int hourOfDay, int minute,
			boolean is24HourView) {
		super(context);
		picker = new TimePicker(context);
		picker.setIs24HourView(is24HourView);
		picker.setHour(hourOfDay);
		picker.setMinute(minute);
		setView(picker);
		setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), new OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				reported = true;
				picker.clearFocus();
				if (listener != null) {
					listener.onTimeSet(picker, picker.getHour(), picker.getMinute(), 0);
				}
			}
		});
		setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (OnClickListener) null);
		setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				if (!reported && listener != null) {
					listener.onCancelled(picker);
				}
			}
		});
	}
}
