package com.soltezo.quest.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.soltezo.quest.custom.LabelWithEditTextView;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The date pickers and choice lists the forms open. A picked date is written into the field it was
 * picked for and goes to the callback as MM/dd/yyyy (MM/yyyy for the month-and-year picker)
 * together with the field; the screen validates it and may empty the field again.
 */
public class DatePickerHelper {

	private TextView field;

	/** Makes the field take its value from a picker only: typing does not open the keyboard. */
	public void attach(TextView field) {
		this.field = field;
		field.setInputType(InputType.TYPE_NULL);
	}

	public TextView getField() {
		return field;
	}

	public static void showDatePicker(Activity activity, final View field, String current, final ActivityCallback callback) {
		openDatePicker(activity, field, current, false, new DateReceiver() {
			@Override
			public void onDate(String text, long millis) {
				if (callback != null) {
					callback.onDateSelected(field, text);
				}
			}
		});
	}

	public static void show(Activity activity, View field, String current, ActivityCallback callback) {
		showDatePicker(activity, field, current, callback);
	}

	/**
	 * The month-and-year picker of the condition editor: the picked MM/yyyy is written into the field,
	 * then it reaches the listener as onItemSelected(null, field, 0, time in milliseconds); the screen
	 * checks it and keeps it in its answer.
	 */
	public static void show(final Activity activity, final View field, String current,
			final AdapterView.OnItemSelectedListener listener) {
		openDatePicker(activity, field, current, true, new DateReceiver() {
			@Override
			public void onDate(String text, long millis) {
				if (listener != null) {
					listener.onItemSelected(null, field, 0, millis);
				}
			}
		});
	}

	public static void showMonthYearPicker(Activity activity, final View field, String current, final ActivityCallback callback) {
		openDatePicker(activity, field, current, true, new DateReceiver() {
			@Override
			public void onDate(String text, long millis) {
				if (callback != null) {
					callback.onDateSelected(field, text);
				}
			}
		});
	}

	/** A list to pick one entry from, the selected one checked; the listener dismisses the dialog. */
	public static AlertDialog showSingleChoiceDialog(Context context, String title, ListAdapter adapter,
			DialogInterface.OnClickListener listener, int selected) {
		return new AlertDialog.Builder(context).setTitle(title)
				.setSingleChoiceItems(adapter, selected, listener).show();
	}

	public static AlertDialog showChoiceDialog(Context context, String title, ListAdapter adapter,
			DialogInterface.OnClickListener listener, int selected) {
		return showSingleChoiceDialog(context, title, adapter, listener, selected);
	}

	public static AlertDialog showListDialog(Context context, String title, ListAdapter adapter,
			DialogInterface.OnClickListener listener, int selected) {
		return showSingleChoiceDialog(context, title, adapter, listener, selected);
	}

	/** As showSingleChoiceDialog; the pick reaches the listener as onItemSelected(null, null, index, index). */
	public static AlertDialog showSingleChoice(Context context, String title, ListAdapter adapter,
			final AdapterView.OnItemSelectedListener listener, int selected) {
		return showSingleChoiceDialog(context, title, adapter, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				if (listener != null) {
					listener.onItemSelected(null, null, which, which);
				}
			}
		}, selected);
	}

	private interface DateReceiver {
		void onDate(String text, long millis);
	}

	private static void openDatePicker(Activity activity, final View field, String current, final boolean monthYear,
			final DateReceiver receiver) {
		Calendar start = Calendar.getInstance();
		Date date = current == null || current.trim().length() == 0 ? null
				: DateUtils2.parseDate(monthYear ? current.trim().replaceFirst("/", "/01/") : current);
		if (date != null) {
			start.setTime(date);
		}
		DatePickerDialog dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
				Calendar picked = Calendar.getInstance();
				picked.set(year, month, monthYear ? 1 : dayOfMonth, 0, 0, 0);
				picked.set(Calendar.MILLISECOND, 0);
				String text = monthYear ? String.format(Locale.US, "%02d/%04d", month + 1, year)
						: DateUtils2.formatDate(picked.getTime());
				if (field instanceof LabelWithEditTextView) {
					((LabelWithEditTextView) field).setText(text);
				} else {
					((TextView) field).setText(text);
				}
				receiver.onDate(text, picked.getTimeInMillis());
			}
		}, start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
		dialog.show();
	}
}
