/*
 * Holds one medication reminder as it moves between a database row, a Parcel, JSON and a tracker
 * object. A reminder is built from a Cursor row or a Parcel, or starts empty with its action set
 * to "Created"; asValues turns it back into columns for insertion. updateAction and setSynced
 * first change a field in memory, then write the change through GazelleOpenDataHandler by id, so
 * id must be set before either is called. Choosing the "Snoozed" action also schedules a one-off
 * broadcast to AlarmReceiver fifteen minutes ahead.
 */
package com.soltezo.quest.models;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import com.soltezo.quest.db.GazelleOpenDataHandler;
import com.soltezo.quest.util.AlarmReceiver;
import com.soltezo.quest.util.DateUtils2;

import java.util.Calendar;

import org.codehaus.jackson.annotate.JsonIgnore;

/**
 * Class to hold info for a medication reminder.
 */
public class MedicalReminder implements Parcelable {
	
	/**
	 * The text of each constant, not its name, is what gets stored in reminderAction and compared
	 * in updateAction, so changing a text changes the stored values.
	 */
	public enum Actions {
		CREATED("Created"),
		SNOOZE("Snoozed"),
		TAKEN("Taken"),
		SKIPPED("Skipped"),
		MISSED("Missed");
	
		private final String text;
	
		Actions(String text) {
			this.text = text;
		}
	
		@Override
		public final String toString() {
			return text;
		}
	}

	/**
	 * In milliseconds: 60 * 60 * 1000 = 3,600,000.
	 */
	public static final long MISSED_TIME = 60 * 60 * 1000; // 1 hour
	/**
	 * Added to the current Calendar minute in snoozeAlarm, so a snooze chosen at 21:50 fires at
	 * 22:05.
	 */
	private static final int SNOOZE_TIME = 15; // Minutes until snooze is up

	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {

		@Override
		public MedicalReminder createFromParcel(Parcel source) {
			return new MedicalReminder(source);
		}

		@Override
		public MedicalReminder[] newArray(int size) {
			return new MedicalReminder[size];
		}
	};

	private String reminderDate;
	private String medicationName;
	private String medicationCode;
	private String reminderTime;
	private String reminderAction;
	private String id;
	private long updatedTime;
	private String syncedTime;
	
	public MedicalReminder() {
		setReminderAction(Actions.CREATED.toString());
	}

	/**
	 * getColumnIndexOrThrow throws IllegalArgumentException if any of the eight columns is absent
	 * from the cursor's projection. Long.parseLong throws NumberFormatException when "updated" is
	 * null or not a whole number.
	 */
	public MedicalReminder(Cursor cursor) {
		reminderDate = getColumnDataFromName(cursor, "date");
		medicationName = getColumnDataFromName(cursor, "name");
		medicationCode = getColumnDataFromName(cursor, "code");
		reminderTime = getColumnDataFromName(cursor, "time");
		reminderAction = getColumnDataFromName(cursor, "action");
		id = getColumnDataFromName(cursor, "_id");
		syncedTime = getColumnDataFromName(cursor, "synced");
		setUpdatedTime(Long.parseLong( getColumnDataFromName(cursor, "updated") ));
	}
	
	/**
	 * Reads in exactly the order writeToParcel writes, with updatedTime fifth; syncedTime is not
	 * part of the parcel and stays null here.
	 */
	public MedicalReminder(Parcel in) {
		reminderDate = in.readString();
		medicationName = in.readString();
		medicationCode = in.readString();
		reminderTime = in.readString();
		setUpdatedTime(in.readLong());
		reminderAction = in.readString();
		id = in.readString();
	}
	
	private String getColumnDataFromName(Cursor cursor, String columnName) {
		return cursor.getString(cursor.getColumnIndexOrThrow(columnName));
	}

	/**
	 * This Will return a content values used for inserting into the database.
	 */
	public ContentValues asValues() {
		// Only the five descriptive columns go in; _id, updated and synced are left out of these
		// values.
		ContentValues contentValues = new ContentValues();

		contentValues.put("date", reminderDate);
		contentValues.put("action", reminderAction);
		contentValues.put("code", medicationCode);
		contentValues.put("name", medicationName);
		contentValues.put("time", reminderTime);

		return contentValues;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	public String getId() {
		return id;
	}

	public String getMedicationCode() {
		return medicationCode;
	}

	public String getMedicationName() {
		return medicationName;
	}

	public String getReminderAction() {
		return reminderAction;
	}

	public String getReminderDate() {
		return reminderDate;
	}

	public String getReminderTime() {
		return reminderTime;
	}

	public String getSyncedTime() {
		return syncedTime;
	}

	public long getUpdatedTime() {
		return updatedTime;
	}
	
	public void setId(String id) {
		this.id = id;
	}

	public void setMedicationCode(String medicationCode) {
		this.medicationCode = medicationCode;
	}

	public void setMedicationName(String medicationName) {
		this.medicationName = medicationName;
	}

	public void setReminderAction(String reminderAction) {
		this.reminderAction = reminderAction;
	}

	public void setReminderDate(String reminderDate) {
		this.reminderDate = reminderDate;
	}
	
	public void setReminderTime(String reminderTime) {
		this.reminderTime = reminderTime;
	}

	@JsonIgnore
	public void setSynced(Context context) {
		// Stamps the in-memory copy first, then marks the database row by id through a handler
		// that is opened for this one call and closed right after.
		this.syncedTime = DateUtils2.getCurrentDateTime()+"";
		GazelleOpenDataHandler godh = new GazelleOpenDataHandler(context);
		godh.setReminderSynced(id);
		godh.close();
		
	}
	
	public void setSyncedTime(String syncedTime) {
		this.syncedTime = syncedTime;
	}

	public void setUpdatedTime(long updatedTime) {
		this.updatedTime = updatedTime;
	}

	/**
	 * Snooze the normal alarm. Setup up a new one of type 'snoozed' that will
	 * go off in {@link #SNOOZE_TIME} minutes. The minute of the day at which it
	 * goes off is used as the request code, to allow multiple reminders in a day.
	 */
	@JsonIgnore
	public void snoozeAlarm(Context context) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.MINUTE, SNOOZE_TIME);
		// The request code is the minute of the day at which the snooze fires: 22:05 gives 22*60+5
		// = 1325. A snooze that crosses midnight, 23:50 to 00:05, gives 5.
		int uniqueId = calendar.get(Calendar.HOUR_OF_DAY)*60 + calendar.get(Calendar.MINUTE);
		Intent intent = new Intent(context, AlarmReceiver.class);
		intent.putExtra("medication_code", getMedicationCode());
		intent.putExtra("snoozed", true); // snoozed notification
		intent.putExtra("medication", getMedicationName());
		intent.putExtra("times", getReminderTime());
		
		// FLAG_CANCEL_CURRENT drops any earlier pending broadcast with the same request code, so
		// two snoozes landing on the same minute leave only the latest extras.
		PendingIntent displayIntent = PendingIntent.getBroadcast(context, uniqueId, intent,
				PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		AlarmManager am = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		// From API 23 the exact, idle-allowed call lets the alarm fire during Doze; older releases
		// fall back to plain set.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
					calendar.getTimeInMillis(), displayIntent);
		} else {
			am.set(AlarmManager.RTC_WAKEUP,
					calendar.getTimeInMillis(), displayIntent);
		}
	}
	
	/**
	 * Converts this MedicalReminder to a TrackMedReminder.
	 */
	public TrackMedReminder toTracker() {
		// The tracker is always tagged as an "Add" action, and the stored action text becomes its
		// status. Medication code and name go into the nested object returned by
		// getMedicationNameDto.
		TrackMedReminder tracker = new TrackMedReminder();
		tracker.setActionType("Add");
		tracker.setDate(reminderDate);
		tracker.setTime(reminderTime);
		tracker.setStatus(reminderAction);
		tracker.setUpdateTimeStamp(updatedTime);
		tracker.getMedicationNameDto().setMedicationId(medicationCode);
		tracker.getMedicationNameDto().setMedicationName(medicationName);
		
		return tracker;
	}
	
	@JsonIgnore
	public boolean updateAction(Context context, String newAction) {
		// The field changes before the database write and stays changed even if the write reports
		// failure; the return value is the handler's result for the row with this id.
		this.reminderAction = newAction;
		
		// Matches the "Snoozed" text of SNOOZE, so a snooze both reschedules the alarm and is
		// recorded as the action.
		if (Actions.SNOOZE.toString().equals(newAction)) {
			snoozeAlarm(context);
		}
		
		GazelleOpenDataHandler godh = new GazelleOpenDataHandler(context);
		boolean isSuccess = godh.setReminderAction(newAction, id);
		godh.close();
		
		return isSuccess;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Order must mirror the Parcel constructor: date, name, code, time, updatedTime, action,
		// id.
		dest.writeString(reminderDate);
		dest.writeString(medicationName);
		dest.writeString(medicationCode);
		dest.writeString(reminderTime);
		dest.writeLong(updatedTime);
		dest.writeString(reminderAction);
		dest.writeString(id);
	}
}
