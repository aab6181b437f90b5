/*
 * Handles a medication reminder broadcast, first or snoozed. On a first firing it checks the
 * reminder's schedule against today and records at most one open reminder per medication code and
 * time. It then stores the new open-reminder count and posts a notification under an id that
 * MedicationReminderUtil.requestCode builds from the code and time. The database is opened and
 * closed within onReceive, and the notification is posted only after it is closed.
 */
package com.soltezo.quest.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.soltezo.quest.db.GazelleOpenDataHandler;
import com.soltezo.quest.models.MedicalReminder;
import com.talrovio.R;

import java.util.Calendar;

/**
 * Fires when a medication reminder is due (set by MedicationReminderUtil, or by
 * MedicalReminder.snoozeAlarm with "snoozed"). A due reminder is recorded as an open reminder in
 * the local database, unless today's one is already there, and shown as a notification that
 * opens the app.
 */
public class AlarmReceiver extends BroadcastReceiver {

	static final String CHANNEL_ID = "medication_reminders";

	@Override
	public void onReceive(Context context, Intent intent) {
		String code = intent.getStringExtra("medication_code");
		String name = intent.getStringExtra("medication");
		String time = intent.getStringExtra("times");
		boolean snoozed = intent.getBooleanExtra("snoozed", false);

		GazelleOpenDataHandler dbHandler = new GazelleOpenDataHandler(context);
		try {
			// A snoozed firing skips the schedule check and the insert, and only recounts and
			// notifies again.
			if (!snoozed) {
				if (!MedicationReminderUtil.isDue(intent.getStringExtra("start_date"), intent.getStringExtra("end_date"),
						intent.getStringArrayExtra("days"), intent.getStringExtra("everyday"), Calendar.getInstance())) {
					// Not due today: nothing is counted or shown, and the finally block still
					// closes the database.
					return;
				}
				// isAlarm keeps a second firing for the same code and time from adding a duplicate
				// open reminder.
				if (!dbHandler.isAlarm(code, time)) {
					MedicalReminder reminder = new MedicalReminder();
					reminder.setMedicationCode(code);
					reminder.setMedicationName(name);
					reminder.setReminderTime(time);
					reminder.setReminderDate(DateUtils2.getCurrentDate());
					dbHandler.insertReminder(reminder);
				}
			}
			// Counted after any insert, so a reminder just recorded is included.
			MedicationReminderUtil.setReminderCount(context, dbHandler.getOpenReminders().size());
		} finally {
			dbHandler.close();
		}
		showNotification(context, code, name, time);
	}

	private void showNotification(Context context, String code, String name, String time) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		if (manager == null) {
			return;
		}
		// Channels exist only from Android O on; creating a channel that already exists does not
		// make a second one, so this can run on every alarm.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
					context.getString(R.string.txt_medication_reminders), NotificationManager.IMPORTANCE_HIGH));
		}
		Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
				.setSmallIcon(android.R.drawable.ic_popup_reminder)
				.setContentTitle(context.getString(R.string.txt_medication_reminders))
				.setContentText(context.getString(R.string.txt_medication_reminder_due, name, time))
				.setAutoCancel(true);
		// Without a launch intent the notification still shows, but tapping it opens nothing.
		if (open != null) {
			builder.setContentIntent(PendingIntent.getActivity(context, 0, open,
					PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
		}
		manager.notify(MedicationReminderUtil.requestCode(code, time), builder.build());
	}
}
