/*
 * Stores medication reminder rows and per-code image text in a local SQLite database, and reads
 * them back as lists, arrays or single values. Each public reader runs a private query helper,
 * builds one MedicalReminder (or a MedCodeName or a string) per row, closes the cursor and sorts
 * where the caller needs an order. The history readers skip rows whose action is CREATED or
 * SNOOZE. getOpenReminders looks at CREATED, SNOOZE and MISSED rows, and getRemindersToSync picks
 * TAKEN or SKIPPED rows whose synced column is null. Writes to existing reminder rows go through
 * updateReminder, which stamps the updated column with the current time. The constructor opens a
 * writable connection that stays open until close is called.
 */
package com.soltezo.quest.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.format.DateUtils;

import com.soltezo.quest.models.MedCodeName;
import com.soltezo.quest.models.MedicalReminder;
import com.soltezo.quest.models.MedicalReminder.Actions;
import com.soltezo.quest.models.TrackMedReminder;
import com.soltezo.quest.util.DateUtils2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

public class GazelleOpenDataHandler {
	/**
	 * Shared by every instance; each constructor replaces it with a new helper.
	 */
	private static GazelleOpenDatabaseHelper dbHelper;
	/**
	 * The writable connection used by every query in this class; isClosed reports on it.
	 */
	private SQLiteDatabase database;

	private Context mContext;

	public GazelleOpenDataHandler(Context context) {
		dbHelper = new GazelleOpenDatabaseHelper(context);
		database = dbHelper.getWritableDatabase();
		mContext = context;
	}

	/**
	 * Asks the other database helper for the code's name first; only if that gives null or an
	 * empty string does it read the name column of a reminder row with that code here. When no
	 * reminder row matches, whatever the first lookup returned (null or empty) comes back
	 * unchanged.
	 */
	private String getMedicationName(String id) {

		String tmp = GazelleDatabaseHelper.getDBHelperInstance(mContext)
				.getMedicationNameFromCode(id);

		if (tmp != null && !tmp.equals("")) {
			return tmp;
		}

		String[] columns = new String[] {
				GazelleOpenDatabaseHelper.COLUMN_REMINDER_MEDICATION_NAME };

		// Distinct query, but only the first row's name is read.
		Cursor cursor = database.query(true,
				GazelleOpenDatabaseHelper.TABLE_MEDICATION_REMINDERS, columns,
				GazelleOpenDatabaseHelper.COLUMN_REMINDER_MEDICATION_CODE
						+ "=?", new String[] { String.valueOf(id) }, null, null, null, null);

		if (cursor != null) {
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				tmp = cursor
						.getString(cursor
								.getColumnIndexOrThrow(GazelleOpenDatabaseHelper.COLUMN_REMINDER_MEDICATION_NAME));
			}

			cursor.close();
		}

		return tmp;
	}

	/**
	 * Distinct dates of handled reminders, meaning rows whose action is neither CREATED nor
	 * SNOOZE. Rows with a null action drop out too, because a comparison with null is never true
	 * in SQL.
	 */
	private Cursor getAllReminderDatesCursor() {

		String[] columns = new String[] { GazelleOpenDatabaseHelper.COLUMN_REMINDER_DATE };
		return database.query(
				true,
				GazelleOpenDatabaseHelper.TABLE_MEDICATION_REMINDERS,
				columns,
				GazelleOpenDatabaseHelper.COLUMN_REMINDER_ACTION + "!='"
						+ Actions.CREATED.toString() + "' AND "
						+ GazelleOpenDatabaseHelper.COLUMN_REMINDER_ACTION
						+ "!='" + Actions.SNOOZE.toString() + "'", null, null,
				null, null, null);
	}

	/**
	 * Full rows for the same handled-reminder filter as the date query.
	 */
	private Cursor getAllModifiedRemindersCursor() {

		return database.query(
				GazelleOpenDatabaseHelper.TABLE_MEDICATION_REMINDERS, null,
				GazelleOpenDatabaseHelper.COLUMN_REMINDER_ACTION + "!='"
						+ Actions.CREATED.toString() + "' AND "
						+ GazelleOpenDatabaseHelper.COLUMN_REMINDER_ACTION
						+ "!='" + Actions.SNOOZE.toString() + "'", null, null,
				null, null);

	}

	/*
	 * distinct dates of the handled reminders, newest first. the reminders of
	 * a single date are sorted by time in getAllRemindersForDate
	 */
	public ArrayList getAllRemindersDate() {

		Cursor cursor = getAllReminderDatesCursor();

		ArrayList dateList = new ArrayList();
		if (cursor != null && cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				String date = cursor
						.getString(cursor
								.getColumnIndexOrThrow(GazelleOpenDatabaseHelper.COLUMN_REMINDER_DATE));
				dateList.add(date);

			}

		}
		cursor.close();
		Collections.sort(dateList,new Comparator<String>() {
			//this gives me date in descending order
			public int compare(String date1,String date2){
				try{
					return DateUtils2.parseDate(date2).compareTo(DateUtils2.parseDate(date1));
				}catch (Exception e){
					// A date that DateUtils2.parseDate rejects ends the whole sort, and the
					// exception leaves getAllRemindersDate.
					throw  new IllegalArgumentException(e);
				}
			}
		});
		return dateList;
	}

	/**
	 * Lists each distinct medication code among handled reminders, paired with a display name from
	 * getMedicationName, which may query the other database once per code.
	 */
	public ArrayList getAllRemindersName() {

		Cursor cursor = getAllReminderNamesCursor();

		ArrayList dateList = new ArrayList();
		if (cursor != null && cursor.getCount() > 0) {
			while (cursor.moveToNext()) {

				MedCodeName medName = new MedCodeName();

				// The name is resolved by code, so a name found in the other database takes
				// precedence over the name stored on the reminder row.
				String name = getMedicationName(cursor
						.getString(cursor
								.getColumnIndexOrThrow(GazelleOpenDatabaseHelper.COLUMN_REMINDER_MEDICATION_CODE)));

				medName.setCode(cursor
						.getString(cursor
								.getColumnIndexOrThrow(GazelleOpenDatabaseHelper.COLUMN_REMINDER_MEDICATION_CODE)));
				medName.setMedName(name);

				dateList.add(medName);

			}

		}
		cursor.close();
		//sorted by name, case insensitive
		Collections.sort(dateList,new Comparator<MedCodeName>() {
			public int compare(MedCodeName medCodeName1,MedCodeName medCodeName2){
				return medCodeName1.getMedName().compareToIgnoreCase(medCodeName2.getMedName());
			}
		});

		return dateList;
	}

	/**
	 * Distinct codes only; the names are filled in per code by the caller.
	 */
	private Cursor getAllReminderNamesCursor() {

		String[] columns = new String[] { GazelleOpenDatabaseHelper.COLUMN_REMINDER_MEDICATION_CODE };
		return database.query(
				true,
				GazelleOpenDatabaseHelper.TABLE_MEDICATION_REMINDERS,
				columns,
				GazelleOpenDatabaseHelper.COLUMN_REMINDER_ACTION + "!='"
						+ Actions.CREATED.toString() + "' AND "
						+ GazelleOpenDatabaseHelper.COLUMN_REMINDER_ACTION
						+ "!='" + Actions.SNOOZE.toString() + "'", null, null,
				null, null, null);

	}

	/**
	 * Every reminder row, whatever its action, with no ordering.
	 */
	private Cursor getAllRemindersCursor() {
		return database.query(
				GazelleOpenDatabaseHelper.TABLE_MEDICATION_REMINDERS, null,
				null, null, null, null, null);
	}

	/**
	 * The parentheses are needed because AND binds tighter than OR; without them every SKIPPED row
	 * would be returned even when it already has a synced time.
	 */
	private Cursor getAllUnsyncedRemindersCursor() {
		return database.query(
				GazelleOpenDatabaseHelper.TABLE_MEDICATION_REMINDERS,
				null,
				"("
						+ GazelleOpenDatabaseHelper.COLUMN_REMINDER_ACTION
						+ " = '" + Actions.TAKEN.toString() + "'"
						+ " OR "
						+ GazelleOpenDatabaseHelper.COLUMN_REMINDER_ACTION
						+ " = '" + Actions.SKIPPED.toString() + "'"
						+ " ) AND "
						+ GazelleOpenDatabaseHelper.COLUMN_SYNCED + " IS NULL",
				null, null, null, null);
	}

	/**
	 * Matches on code alone, so pending CREATED and SNOOZE rows are included here, unlike the name
	 * and date queries.
	 */
	private Cursor getAllRemindersForCodeCursor(String code) {
		return database
				.query(GazelleOpenDatabaseHelper.TABLE_MEDICATION_REMINDERS,
						null,
						GazelleOpenDatabaseHelper.COLUMN_REMINDER_MEDICATION_CODE
								+ "=?", new String[] { String.valueOf(code) }, null, null, null);
	}

	/**
	 * Matches the name stored on the row, not the name getMedicationName would resolve.
	 */
	private Cursor getAllRemindersForNameCursor(String name) {
		return database
				.query(GazelleOpenDatabaseHelper.TABLE_MEDICATION_REMINDERS,
						null,
						GazelleOpenDatabaseHelper.COLUMN_REMINDER_MEDICATION_NAME
								+ "=? AND "+
								GazelleOpenDatabaseHelper.COLUMN_REMINDER_ACTION
								+  "!='"
								+ Actions.CREATED.toString() + "' AND "
								+ GazelleOpenDatabaseHelper.COLUMN_REMINDER_ACTION
								+ "!='" + Actions.SNOOZE.toString() + "'",
						new String[] { String.valueOf(name) }, null, null, null);
	}

	/**
	 * The date argument must equal the stored date text exactly; no parsing is done on either
	 * side.
	 */
	private Cursor getAllRemindersForDateCursor(String date) {
		return database
				.query(GazelleOpenDatabaseHelper.TABLE_MEDICATION_REMINDERS,
						null,
						GazelleOpenDatabaseHelper.COLUMN_REMINDER_DATE + "=? AND "
								+ GazelleOpenDatabaseHelper.COLUMN_REMINDER_ACTION + "!='"
								+ Actions.CREATED.toString() + "' AND "
								+ GazelleOpenDatabaseHelper.COLUMN_REMINDER_ACTION + "!='"
								+ Actions.SNOOZE.toString() + "'",
						new String[] { String.valueOf(date) }, null, null, null);
	}

	/**
	 * Candidates for getOpenReminders; MISSED rows stay in this set, so a missed reminder still
	 * inside the one-hour window is shown again.
	 */
	private Cursor getAllOpenRemindersCursor() {
		return database.query(
				GazelleOpenDatabaseHelper.TABLE_MEDICATION_REMINDERS, null,
				GazelleOpenDatabaseHelper.COLUMN_REMINDER_ACTION + "='"
						+ Actions.CREATED.toString() + "'" + " OR "
						+ GazelleOpenDatabaseHelper.COLUMN_REMINDER_ACTION
						+ "='" + Actions.SNOOZE.toString() + "'" + " OR "
						+ GazelleOpenDatabaseHelper.COLUMN_REMINDER_ACTION
						+ "='" + Actions.MISSED.toString() + "'", null, null,
				null, null);
	}

	/**
	 * Adds the current time as text to the caller's values, which changes that map, then updates
	 * the matching rows. Returns the number of rows changed, 0 when nothing matched, and -1 only
	 * when values is null or the update throws.
	 */
	private long updateReminder(ContentValues values, String whereClause, String[] whereArgs) {

		long value = -1;

		if (values != null) {
			values.put(GazelleOpenDatabaseHelper.COLUMN_REMINDER_UPDATED,
					DateUtils2.getCurrentTime() + "");

			try {
				value = database.update(
						GazelleOpenDatabaseHelper.TABLE_MEDICATION_REMINDERS,
						values, whereClause, whereArgs);
			} catch (Exception e) {
			}
		}

		return value;
	}

	/**
	 * Keeps at most one row per code, date and time: when a matching row exists it is deleted and
	 * the new values inserted. Returns the new row id, or -1 when the insert fails or anything in
	 * the try throws, including a null values map.
	 */
	private long insertReminderValues(ContentValues values) {

		long value = -1;

		try {

			String date = values.getAsString(GazelleOpenDatabaseHelper.COLUMN_REMINDER_DATE);
			String time = values.getAsString(GazelleOpenDatabaseHelper.COLUMN_REMINDER_TIME);
			String code = values
					.getAsString(GazelleOpenDatabaseHelper.COLUMN_REMINDER_MEDICATION_CODE);

			values.put(GazelleOpenDatabaseHelper.COLUMN_REMINDER_UPDATED,
					DateUtils2.getCurrentTime() + "");

			Cursor cursor = database
					.query(GazelleOpenDatabaseHelper.TABLE_MEDICATION_REMINDERS,
							null,
							GazelleOpenDatabaseHelper.COLUMN_REMINDER_MEDICATION_CODE
									+ "=? AND "
									+ GazelleOpenDatabaseHelper.COLUMN_REMINDER_TIME
									+ "=? AND "
									+ GazelleOpenDatabaseHelper.COLUMN_REMINDER_DATE
									+ "=?", new String[] { String.valueOf(code),
									String.valueOf(time), String.valueOf(date) },
							null, null, null);

			// The lookup and the delete use the same three values, so whatever the lookup counts
			// is what the delete removes.
			if (cursor.getCount() == 0) {
				value = database.insert(
						GazelleOpenDatabaseHelper.TABLE_MEDICATION_REMINDERS,
						null, values);
			} else if (cursor.getCount() > 0) {

				// replace the existing reminder for the same code, date and time
				database.delete(
						GazelleOpenDatabaseHelper.TABLE_MEDICATION_REMINDERS,
						GazelleOpenDatabaseHelper.COLUMN_REMINDER_MEDICATION_CODE
								+ " = ? AND "
								+ GazelleOpenDatabaseHelper.COLUMN_REMINDER_DATE
								+ " = ? AND "
								+ GazelleOpenDatabaseHelper.COLUMN_REMINDER_TIME
								+ " = ?", new String[] { String.valueOf(code),
								String.valueOf(date), String.valueOf(time) });

				// The replacement row gets a fresh _id, so an id held for the old row no longer
				// matches anything.
				value = database.insert(
						GazelleOpenDatabaseHelper.TABLE_MEDICATION_REMINDERS,
						null, values);
			}
			cursor.close();

		} catch (Exception e) {
		}

		return value;
	}

	/**
	 * After this, every query here fails until a new handler is built; isClosed then returns true.
	 */
	public void close() {
		database.close();
	}

	/**
	 * SQLiteDatabase.delete returns the count of removed rows, so the result is true even when no
	 * image had this code.
	 */
	public boolean deleteImage(String code) {
		return database.delete(
				GazelleOpenDatabaseHelper.TABLE_MEDICATION_IMAGES,
				GazelleOpenDatabaseHelper.COLUMN_MEDICATION_IMAGE_CODE + "=?",
				new String[] { String.valueOf(code) }) != -1;
	}

	/**
	 * Handled reminders in whatever order SQLite returns them, since the query has no ORDER BY.
	 */
	public ArrayList getAllModifiedReminders() {
		Cursor cursor = getAllModifiedRemindersCursor();

		ArrayList filteredList = new ArrayList();
		if (cursor != null && cursor.getCount() > 0) {
			while (cursor.moveToNext()) {

				filteredList.add(new MedicalReminder(cursor));
			}

		}
		cursor.close();
		return filteredList;
	}

	/**
	 * Includes pending and handled rows alike.
	 */
	public ArrayList getAllReminders() {
		Cursor cursor = getAllRemindersCursor();

		ArrayList filteredList = new ArrayList();
		if (cursor != null && cursor.getCount() > 0) {
			while (cursor.moveToNext()) {

				filteredList.add(new MedicalReminder(cursor));
			}

		}
		cursor.close();
		return filteredList;
	}

	/**
	 * Handled reminders of one exact date string, sorted by time of day ascending.
	 */
	public ArrayList getAllRemindersForDate(String date) {

		Cursor cursor = getAllRemindersForDateCursor(date);

		ArrayList filteredList = new ArrayList();
		if (cursor != null && cursor.getCount() > 0) {

			while (cursor.moveToNext()) {
				MedicalReminder reminder;
				reminder = new MedicalReminder(cursor);
				filteredList.add(reminder);

			}

		}
		cursor.close();

		Collections.sort(filteredList,new Comparator<MedicalReminder>() {
			public int compare(MedicalReminder medicalReminder1,MedicalReminder medicalReminder2){
				try{
					// parseSortableTime turns each time text into a comparable value; one that
					// fails to parse ends the sort with IllegalArgumentException.
					return DateUtils2.parseSortableTime(medicalReminder1.getReminderTime()).compareTo(DateUtils2.parseSortableTime(medicalReminder2.getReminderTime()));
				}catch (Exception e){
					throw  new IllegalArgumentException(e);
				}
			}
		});

		return filteredList;
	}

	/**
	 * Unsorted, and includes every action, pending ones as well.
	 */
	public ArrayList getAllRemindersForCode(String code) {

		Cursor cursor = getAllRemindersForCodeCursor(code);

		ArrayList filteredList = new ArrayList();
		if (cursor != null && cursor.getCount() > 0) {

			while (cursor.moveToNext()) {
				MedicalReminder reminder;
				reminder = new MedicalReminder(cursor);
				filteredList.add(reminder);

			}

		}
		cursor.close();

		return filteredList;
	}

	/**
	 * Unsorted; only handled rows whose stored name equals the argument.
	 */
	public ArrayList getAllRemindersForName(String name) {

		Cursor cursor = getAllRemindersForNameCursor(name);

		ArrayList filteredList = new ArrayList();
		if (cursor != null && cursor.getCount() > 0) {

			while (cursor.moveToNext()) {
				MedicalReminder reminder;
				reminder = new MedicalReminder(cursor);
				filteredList.add(reminder);

			}

		}
		cursor.close();

		return filteredList;
	}

	/**
	 * Rows are ordered descending as text, so the first row holds the largest synced value; for
	 * millisecond strings of equal length that is the latest. Returns 0 when no row is synced or
	 * the value is not a number.
	 */
	public long getLastSyncedReminder() {
		String[] columns = new String[] { GazelleOpenDatabaseHelper.COLUMN_SYNCED };
		Cursor cursor = database
				.query(GazelleOpenDatabaseHelper.TABLE_MEDICATION_REMINDERS,
						columns, GazelleOpenDatabaseHelper.COLUMN_SYNCED
								+ " IS NOT NULL ", null, null, null,
						GazelleOpenDatabaseHelper.COLUMN_SYNCED + " DESC");

		long time = 0;
		if (cursor.moveToFirst()) {
			try {
				// Only the first, largest row is read; the synced text must parse as a long.
				time = Long
						.parseLong(cursor.getString(cursor
								.getColumnIndexOrThrow(GazelleOpenDatabaseHelper.COLUMN_SYNCED)));
			} catch (NumberFormatException e) {

			}
		}
		cursor.close();
		return time;
	}

	/**
	 * Returns the image text of the first row for this code, or null when there is none;
	 * insertImage uses this to choose between update and insert.
	 */
	public String getMedicationImage(String code) {
		Cursor cursor = database.query(
				GazelleOpenDatabaseHelper.TABLE_MEDICATION_IMAGES, null,
				GazelleOpenDatabaseHelper.COLUMN_MEDICATION_IMAGE_CODE + "=?",
				new String[] { String.valueOf(code) }, null, null, null);
		String image = null;
		if (cursor != null && cursor.getCount() > 0) {
			if (cursor.moveToFirst()) {
				image = cursor
						.getString(cursor
								.getColumnIndexOrThrow(GazelleOpenDatabaseHelper.COLUMN_MEDICATION_IMAGE_DATA));
			}

		}
		cursor.close();

		return image;
	}

	/**
	 * Returns pending reminders that are due now, and marks long-overdue ones as MISSED as a side
	 * effect while it scans.
	 */
	public ArrayList getOpenReminders() {
		Cursor cursor = getAllOpenRemindersCursor();

		ArrayList filteredList = new ArrayList();

		/*
		 * this is the algorithm for determining a reminder is opened or missed
		 * a. get Reminder date and time. b. convert date and time to a milli
		 * second value. c. compare this millisecond value with the current time
		 * in milli second. only reminders before the current time are
		 * considered. d. we'll allow the reminders from the current date and
		 * time, and 1 hour before. e. once the reminder is missed, change its
		 * status, so we never have to check this again.
		 */

		final long DIFF_TIME = 60 * 60 * 1000; // 1 hour
		// Each reminder is treated as due one minute before its stored time.
		final long REFERENCE_MINUTE = DateUtils.MINUTE_IN_MILLIS;

		Calendar referenceCalendar = Calendar.getInstance();

		if (cursor != null && cursor.getCount() > 0) {

			while (cursor.moveToNext()) {

				MedicalReminder reminder = new MedicalReminder(cursor);

				// The date and time are stored as separate text values and parsed separately, then
				// joined in one Calendar below.
				Date tmpDate = DateUtils2.parseDate(reminder.getReminderDate());
				Date tmpTime = DateUtils2.parseTime(reminder.getReminderTime());

				SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy",
						Locale.getDefault());
				SimpleDateFormat sdfMonth = new SimpleDateFormat("MM",
						Locale.getDefault());
				SimpleDateFormat sdfDay = new SimpleDateFormat("dd",
						Locale.getDefault());

				String year = sdfYear.format(tmpDate);
				String month = sdfMonth.format(tmpDate);
				String day = sdfDay.format(tmpDate);

				// Starts from the parsed time of day, then overwrites year, month and day with
				// those of the parsed date; Calendar months start at 0, hence the minus one.
				Calendar cal = Calendar.getInstance();
				cal.setTime(tmpTime);
				cal.set(Calendar.YEAR, Integer.parseInt(year));
				cal.set(Calendar.MONTH, Integer.parseInt(month) - 1);
				cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day));

				// treat the reminder as due one minute early
				cal.setTimeInMillis(cal.getTimeInMillis() - REFERENCE_MINUTE);


				// Example: a reminder at 08:00 gives a reference time of 07:59. At 08:30 now, it
				// is 31 minutes past, which is under one hour, so it is listed. At 09:30 now, it
				// is 91 minutes past, so it is marked MISSED if its last update is also more than
				// an hour old. Reminders not yet due are skipped entirely.
				if (cal.getTimeInMillis() < referenceCalendar.getTimeInMillis()) {

					// A snoozed reminder is listed whenever its due time has passed, however long
					// ago.
					if(reminder.getReminderAction().equals(Actions.SNOOZE.toString())){
						filteredList.add(reminder);
					}
					else if ((referenceCalendar.getTimeInMillis() - cal
							.getTimeInMillis() > DIFF_TIME) && (referenceCalendar.getTimeInMillis() - reminder.getUpdatedTime()>DIFF_TIME )) {
						// setReminderAction also clears synced and refreshes updated, so the row's
						// update age restarts.
						setReminderAction(Actions.MISSED.toString(),
								reminder.getId());
					} else if ((referenceCalendar.getTimeInMillis() - cal
							.getTimeInMillis() < DIFF_TIME)) {
						filteredList.add(reminder);
					}

				}

			}

		}
		cursor.close();

		return filteredList;
	}

	/**
	 * Converts every unsynced TAKEN or SKIPPED row with toTracker; with no such rows the result is
	 * a zero-length array.
	 */
	public TrackMedReminder[] getRemindersToSync() {

		Cursor cursor = getAllUnsyncedRemindersCursor();

		TrackMedReminder[] unsyncedRemindersDto = new TrackMedReminder[cursor
				.getCount()];

		if (cursor != null && cursor.getCount() > 0) {

			int index = 0;
			while (cursor.moveToNext()) {
				MedicalReminder reminder = new MedicalReminder(cursor);
				unsyncedRemindersDto[index] = reminder.toTracker();

				index++;
			}

		}
		cursor.close();

		return unsyncedRemindersDto;
	}

	/**
	 * Goes through insertReminderValues, so a reminder with the same code, date and time as an
	 * existing row replaces that row.
	 */
	public long insertReminder(MedicalReminder reminder) {
		ContentValues values = reminder.asValues();

		return insertReminderValues(values);
	}

	/**
	 * Updates the image row for this code when getMedicationImage finds non-null image text,
	 * otherwise inserts one; a row whose image column is null counts as absent, so the insert
	 * branch runs.
	 */
	public boolean insertImage(String imageString, String code) {

		boolean status = true;
		// Line breaks are removed from the text before it is stored.
		String in = new String(imageString).replaceAll("\n", "");
		ContentValues values = new ContentValues();
		values.put(GazelleOpenDatabaseHelper.COLUMN_MEDICATION_IMAGE_CODE, code);
		values.put(GazelleOpenDatabaseHelper.COLUMN_MEDICATION_IMAGE_DATA, in);

		String image = getMedicationImage(code);

		if (image != null) {
			if (database.update(
					GazelleOpenDatabaseHelper.TABLE_MEDICATION_IMAGES, values,
					GazelleOpenDatabaseHelper.COLUMN_MEDICATION_IMAGE_CODE
							+ "=?", new String[] { String.valueOf(code) }) == -1) {
				status = false;
			}
		} else if (database
				.insert(GazelleOpenDatabaseHelper.TABLE_MEDICATION_IMAGES,
						null, values) == -1) {
			status = false;
		}

		return status;
	}

	/**
	 * Merges a reminder received in the TrackMedReminder form: a row with the same medication id,
	 * time and GMT date gets its action replaced and is stamped as synced now; with no match a
	 * full row is inserted, already marked as synced. Returns false when the update or insert
	 * reports -1.
	 */
	public boolean insertReminder(TrackMedReminder trackReminder) {
		ContentValues values = new ContentValues();

		String time = trackReminder.getTime();

		String id = trackReminder.getMedicationNameDto().getMedicationId();

		Cursor cursor = database
				.query(GazelleOpenDatabaseHelper.TABLE_MEDICATION_REMINDERS,
						null,
						GazelleOpenDatabaseHelper.COLUMN_REMINDER_MEDICATION_CODE
								+ "=? AND "
								+ GazelleOpenDatabaseHelper.COLUMN_REMINDER_TIME
								+ "=? AND "
								+ GazelleOpenDatabaseHelper.COLUMN_REMINDER_DATE
								+ "=?",
						new String[] { String.valueOf(id), String.valueOf(time),
								String.valueOf(trackReminder.getGMTDate()) },
						null, null, null);

		boolean status = false;
		if (cursor.getCount() > 0 && cursor.moveToFirst()) {

			// Stored as a number into a text column; SQLite text affinity turns it into text,
			// which getLastSyncedReminder parses back.
			values.put(GazelleOpenDatabaseHelper.COLUMN_SYNCED,
					Long.valueOf(DateUtils2.getCurrentTime()));

			values.put(GazelleOpenDatabaseHelper.COLUMN_REMINDER_ACTION,
					trackReminder.getStatus());

			// Only the first matching row is updated, since its _id is written straight into the
			// where clause.
			status = (updateReminder(
					values,
					GazelleOpenDatabaseHelper.COLUMN_REMINDER_ROW_ID + " = "
							+ cursor.getInt(cursor
									.getColumnIndexOrThrow(GazelleOpenDatabaseHelper.COLUMN_REMINDER_ROW_ID)),
					null) != -1);
		} else {

			values.put(GazelleOpenDatabaseHelper.COLUMN_REMINDER_TIME, time);

			values.put(GazelleOpenDatabaseHelper.COLUMN_REMINDER_DATE,
					trackReminder.getGMTDate());

			values.put(GazelleOpenDatabaseHelper.COLUMN_REMINDER_MEDICATION_CODE,
					id);

			values.put(GazelleOpenDatabaseHelper.COLUMN_REMINDER_MEDICATION_NAME,
					trackReminder.getMedicationNameDto().getMedicationName());

			values.put(GazelleOpenDatabaseHelper.COLUMN_REMINDER_ACTION,
					trackReminder.getStatus());

			values.put(GazelleOpenDatabaseHelper.COLUMN_REMINDER_UPDATED,
					Long.valueOf(DateUtils2.getCurrentTime()));

			values.put(GazelleOpenDatabaseHelper.COLUMN_SYNCED,
					Long.valueOf(DateUtils2.getCurrentTime()));

			status = (database.insert(
					GazelleOpenDatabaseHelper.TABLE_MEDICATION_REMINDERS, null,
					values) != -1);
		}
		cursor.close();

		return status;
	}

	// checks whether a reminder for this medication and time is still pending today
	public boolean isAlarm(String medicationCode, String time	) {

		// Today's date is formatted by DateUtils2 and must equal the stored date text exactly.
		String date = DateUtils2.formatDate(new Date());

		Cursor cursor = database
				.query(GazelleOpenDatabaseHelper.TABLE_MEDICATION_REMINDERS,
						null,
						GazelleOpenDatabaseHelper.COLUMN_REMINDER_MEDICATION_CODE
								+ "=? AND "
								+ GazelleOpenDatabaseHelper.COLUMN_REMINDER_TIME
								+ "=? AND "
								+ GazelleOpenDatabaseHelper.COLUMN_REMINDER_DATE
								+ "=? AND "
								+ GazelleOpenDatabaseHelper.COLUMN_REMINDER_ACTION
								+ " ='" + Actions.CREATED + "'",
						new String[] { String.valueOf(medicationCode),
								String.valueOf(time), String.valueOf(date) },
						null, null, null);

		// Only CREATED rows count, so a snoozed or already handled reminder for the same slot
		// gives false.
		boolean isAlarm = (cursor.getCount() > 0);

		cursor.close();

		return isAlarm;
	}

	public boolean isClosed() {

		return (database == null) ? true : !database.isOpen();
	}

	/**
	 * Deletes every reminder row but no image rows; the result is true whenever delete returns,
	 * since it reports a row count.
	 */
	public boolean removeAllReminders() {
		return database.delete(
				GazelleOpenDatabaseHelper.TABLE_MEDICATION_REMINDERS, null,
				null) != -1;
	}

	/**
	 * Removes every reminder row for one code, handled ones included.
	 */
	public boolean removeAllReminders(String medicationCode) {
		return database.delete(
				GazelleOpenDatabaseHelper.TABLE_MEDICATION_REMINDERS,
				GazelleOpenDatabaseHelper.COLUMN_REMINDER_MEDICATION_CODE
						+ " = ?", new String[] { String.valueOf(medicationCode) }) != -1;
	}

	/**
	 * Clearing synced puts a TAKEN or SKIPPED row back into getRemindersToSync; updateReminder
	 * also refreshes the updated time. The id is matched against the _id column.
	 */
	public boolean setReminderAction(String reminder_action, String id) {
		ContentValues values = new ContentValues();
		values.put(GazelleOpenDatabaseHelper.COLUMN_REMINDER_ACTION,
				reminder_action);

		values.put(GazelleOpenDatabaseHelper.COLUMN_SYNCED, (String) null);

		return updateReminder(values, GazelleOpenDatabaseHelper.COLUMN_REMINDER_ROW_ID + "=?",
				new String[] { String.valueOf(id) }) != -1;
	}

	/**
	 * A non-null synced time removes the row from the unsynced query.
	 */
	public boolean setReminderSynced(String id) {

		ContentValues values = new ContentValues();
		values.put(GazelleOpenDatabaseHelper.COLUMN_SYNCED, DateUtils2.getCurrentTime() + "");

		return updateReminder(values, GazelleOpenDatabaseHelper.COLUMN_REMINDER_ROW_ID + "=?",
				new String[] { String.valueOf(id) }) != -1;
	}

	/**
	 * Records the time under the type track_reminders through the other database helper, then
	 * closes that helper.
	 */
	public void updateReminderSyncTime(long time) {

		ContentValues values = new ContentValues();

		values.put("sync_time_value", Long.valueOf(time));
		values.put("sync_time_type", "track_reminders");

		GazelleDatabaseHelper.getDBHelperInstance(mContext).insertSyncTime(
				values);

		GazelleDatabaseHelper.getDBHelperInstance(mContext).close();
	}

}
