package com.soltezo.quest.adapters;

import android.content.Context;

import com.soltezo.quest.models.MedicalReminder;

import java.util.ArrayList;

/**
 * The taken/skipped report of medication reminders. Report type 1 lists one medication's
 * reminders (date and time first), type 2 one day's reminders (medication first); each row shows
 * what was done.
 */
public class ReminderListAdapter extends RowListAdapter<MedicalReminder> {

	private int reportType = 1;
	private int displayMode;

	public ReminderListAdapter(Context context, ArrayList reminders) {
		super(context, reminders == null ? new ArrayList<MedicalReminder>() : reminders);
	}

	public void setReminders(ArrayList reminders) {
		replaceItems(reminders);
	}

	public void setReportType(int reportType) {
		this.reportType = reportType;
		notifyDataSetChanged();
	}

	public void setDisplayMode(int displayMode) {
		this.displayMode = displayMode;
	}

	public int getDisplayMode() {
		return displayMode;
	}

	@Override
	String[] texts(MedicalReminder reminder) {
		if (reportType == 2) {
			return new String[] { nonNull(reminder.getMedicationName()), nonNull(reminder.getReminderAction()),
					nonNull(reminder.getReminderTime()) };
		}
		return new String[] { nonNull(reminder.getReminderDate()) + " " + nonNull(reminder.getReminderTime()),
				nonNull(reminder.getReminderAction()), "" };
	}
}
