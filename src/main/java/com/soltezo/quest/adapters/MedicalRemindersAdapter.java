/*
 * Backs the list of due medication reminders, where each row shows the medication name, the date
 * and time, and three buttons that record Taken, Skipped or Snooze. A press saves the action on
 * the reminder through the screen, asks the screen to slide the row out, drops the reminder from
 * the list and pushes the remaining count to MedicationReminderUtil. The screen reference is
 * cleared by release, and after that presses do nothing.
 */
package com.soltezo.quest.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.soltezo.quest.models.MedicalReminder;
import com.soltezo.quest.models.MedicalReminder.Actions;
import com.soltezo.quest.screens.MedicalRemindersActivity;
import com.soltezo.quest.util.MedicationReminderUtil;
import com.talrovio.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The reminders that are due: medication, time and date, with Taken, Skip and Snooze. An answered
 * reminder is stored with its action, slides out of the list and leaves the badge count.
 */
public class MedicalRemindersAdapter extends BaseAdapter {

	/**
	 * Not final so release can null it; click handlers check it before each use.
	 */
	private MedicalRemindersActivity activity;
	private final List<MedicalReminder> reminders;

	public MedicalRemindersAdapter(ArrayList reminders, MedicalRemindersActivity activity) {
		// The caller's list is kept by reference, so removals made here also shrink that list.
		this.reminders = reminders == null ? new ArrayList<MedicalReminder>() : reminders;
		this.activity = activity;
	}

	/** Drops the screen reference once the screen is gone. */
	public void release() {
		activity = null;
	}

	@Override
	public int getCount() {
		return reminders.size();
	}

	@Override
	public Object getItem(int position) {
		return reminders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView
				: LayoutInflater.from(parent.getContext()).inflate(R.layout.reminder_row_gazelledata, parent, false);
		MedicalReminder reminder = reminders.get(position);
		((TextView) row.findViewById(R.id.reminderMedication)).setText(reminder.getMedicationName());
		((TextView) row.findViewById(R.id.reminderTime)).setText(reminder.getReminderDate() + " " + reminder.getReminderTime());
		// Only Taken slides with swipeRight true; Skip and Snooze pass false.
		bind((Button) row.findViewById(R.id.reminderTaken), position, Actions.TAKEN, true);
		bind((Button) row.findViewById(R.id.reminderSkip), position, Actions.SKIPPED, false);
		bind((Button) row.findViewById(R.id.reminderSnooze), position, Actions.SNOOZE, false);
		return row;
	}

	private void bind(Button button, final int position, final Actions action, final boolean swipeRight) {
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// position is the one captured when the row was bound; if removals have since
				// shortened the list to that size or less, the press is ignored instead of
				// indexing out of range.
				if (activity == null || position >= reminders.size()) {
					return;
				}
				MedicalReminder reminder = reminders.get(position);
				// The action is stored before the row is removed, so the reminder object is still
				// in hand.
				reminder.updateAction(activity, action.toString());
				// Slide is requested while the reminder is still at position, before the list
				// shifts.
				activity.slideRow(position, swipeRight);
				reminders.remove(position);
				// Runs after removal so the count is what remains, e.g. three reminders and one
				// Taken gives 2.
				MedicationReminderUtil.updateReminderCount(activity, reminders.size());
			}
		});
	}
}
