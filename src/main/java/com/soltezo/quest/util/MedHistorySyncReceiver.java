package com.soltezo.quest.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.soltezo.quest.db.GazelleOpenDataHandler;
import com.soltezo.quest.screens.MedicalRemindersActivity;

import java.util.ArrayList;

/**
 * Receives the sync broadcast while the reminders screen is open: reloads the open reminders
 * from the local database, updates the badge count and hands the list to the screen.
 */
public class MedHistorySyncReceiver extends BroadcastReceiver {

	private final MedicalRemindersActivity activity;

	public MedHistorySyncReceiver(MedicalRemindersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		GazelleOpenDataHandler dbHandler = new GazelleOpenDataHandler(context);
		ArrayList openReminders = dbHandler.getOpenReminders();
		dbHandler.close();
		MedicationReminderUtil.setReminderCount(context, openReminders.size());
		activity.onRemindersChanged(openReminders);
	}
}
