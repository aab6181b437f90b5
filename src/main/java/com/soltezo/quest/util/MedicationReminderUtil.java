package com.soltezo.quest.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.soltezo.quest.db.GazelleOpenDataHandler;
import com.soltezo.quest.models.Days;
import com.soltezo.quest.models.Medication;
import com.soltezo.quest.models.Reminder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Schedules the daily alarms of a medication's reminder and keeps the open-reminder badge count.
 * Each reminder time ("HH:mm") gets one repeating alarm that fires AlarmReceiver; the receiver
 * checks the date range and the days before it records and shows the reminder.
 */
public final class MedicationReminderUtil {

	/** Position of the medication reminders entry in the menu's notification counts. */
	public static final int REMINDER_COUNT_INDEX = 4;

	private MedicationReminderUtil() {
	}

	public static void scheduleReminders(Medication medication, Context context, GazelleOpenDataHandler dbHandler) {
		scheduleReminder(medication, context, dbHandler);
	}

	/**
	 * Sets one alarm per reminder time when the medication's reminder is on, and cancels the
	 * alarms of those times when it is off.
	 */
	public static void scheduleReminder(Medication medication, Context context, GazelleOpenDataHandler dbHandler) {
		if (medication == null || medication.getCode() == null) {
			return;
		}
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		Reminder reminder = medication.getReminder();
		String[] times = reminder != null && reminder.getTimes() != null ? reminder.getTimes().getTime() : null;
		if (reminder == null || times == null) {
			return;
		}
		for (String time : times) {
			Calendar calendar = timeToday(time);
			if (calendar == null) {
				continue;
			}
			if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
				calendar.add(Calendar.DATE, 1);
			}
			PendingIntent alarm = PendingIntent.getBroadcast(context, requestCode(medication.getCode(), time),
					alarmIntent(context, medication, time), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			if (am != null && !reminder.isReminderIndicator()) {
				am.cancel(alarm);
			} else if (am != null) {
				am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, alarm);
			}
		}
	}

	/** Stores the number of open reminders where the menu badges read it. */
	public static void setReminderCount(Context context, int count) {
		if (RegexPatterns.notificationCounts.length > REMINDER_COUNT_INDEX) {
			RegexPatterns.notificationCounts[REMINDER_COUNT_INDEX] = count;
		}
		if (RegexPatterns.extendedNotificationCounts.length > REMINDER_COUNT_INDEX) {
			RegexPatterns.extendedNotificationCounts[REMINDER_COUNT_INDEX] = count;
		}
	}

	public static void updateReminderCount(Context context, int count) {
		setReminderCount(context, count);
	}

	/**
	 * True when the reminder applies on the given day: inside its start and end dates (either may
	 * be missing) and on one of its days ("Everyday", a day name, or a day number 1 = Sunday).
	 */
	public static boolean isDue(String startDate, String endDate, String[] specificDays, String everyday, Calendar day) {
		Date today = DateUtils2.parseDate(DateUtils2.formatDate(day.getTime()));
		Date start = DateUtils2.parseDate(startDate);
		Date end = DateUtils2.parseDate(endDate);
		if (today != null && ((start != null && today.before(start)) || (end != null && today.after(end)))) {
			return false;
		}
		if (everyday != null || specificDays == null || specificDays.length == 0) {
			return true;
		}
		int dayOfWeek = day.get(Calendar.DAY_OF_WEEK);
		String dayName = day.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.US);
		for (String d : specificDays) {
			if (d != null && (d.trim().equalsIgnoreCase(dayName) || d.trim().equals(String.valueOf(dayOfWeek)))) {
				return true;
			}
		}
		return false;
	}

	static Intent alarmIntent(Context context, Medication medication, String time) {
		Intent intent = new Intent(context, AlarmReceiver.class);
		intent.putExtra("medication_code", medication.getCode());
		intent.putExtra("medication", medication.getMedicationName());
		intent.putExtra("times", time);
		Reminder reminder = medication.getReminder();
		intent.putExtra("start_date", reminder.getStartDate());
		intent.putExtra("end_date", reminder.getEndDate());
		Days days = reminder.getDays();
		if (days != null) {
			intent.putExtra("everyday", days.getEveryday());
			if (days.getSpecificday() != null) {
				intent.putExtra("days", days.getSpecificday().getDay());
			}
		}
		return intent;
	}

	static int requestCode(String medicationCode, String time) {
		return (medicationCode + "|" + time).hashCode();
	}

	/** Today at the given "HH:mm" (or "hh:mm aa") time; null when the text is neither. */
	static Calendar timeToday(String time) {
		if (time == null) {
			return null;
		}
		for (String format : new String[] {"hh:mm aa", "HH:mm"}) {
			try {
				Date parsed = new SimpleDateFormat(format, Locale.US).parse(time.trim());
				Calendar t = Calendar.getInstance();
				t.setTime(parsed);
				Calendar calendar = Calendar.getInstance();
				calendar.set(Calendar.HOUR_OF_DAY, t.get(Calendar.HOUR_OF_DAY));
				calendar.set(Calendar.MINUTE, t.get(Calendar.MINUTE));
				calendar.set(Calendar.SECOND, 0);
				calendar.set(Calendar.MILLISECOND, 0);
				return calendar;
			} catch (ParseException e) {
				// try the next format
			}
		}
		return null;
	}
}
