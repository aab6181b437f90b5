/*
 * Defines the local reminder database: a medication_reminders table keyed by an autoincrement _id,
 * with text columns for name, code, update time, date, time, synced time and action, and a
 * medication_images table holding image text per code. SQLiteOpenHelper calls onCreate for a new
 * database and onUpgrade when the stored version is below DATABASE_VERSION. The other table-name
 * constants are used here only by onUpgrade.
 */
package com.soltezo.quest.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class GazelleOpenDatabaseHelper extends SQLiteOpenHelper {

	public static final String DATABASE_NAME = "medical_info_open_database";
	/**
	 * Raising this number makes SQLiteOpenHelper run onUpgrade on an existing database with its
	 * stored version.
	 */
	private static final int DATABASE_VERSION = 3;
	private static final String DROP_TABLE_QUERY = "DROP TABLE";

	public static final String TABLE_MEDICATION_REMINDERS = "medication_reminders";
	public static final String COLUMN_REMINDER_ACTION = "action";
	public static final String COLUMN_REMINDER_DATE = "date";
	public static final String COLUMN_REMINDER_TIME = "time";
	public static final String COLUMN_REMINDER_MEDICATION_CODE = "code";
	public static final String COLUMN_REMINDER_MEDICATION_NAME = "name";
	public static final String COLUMN_REMINDER_UPDATED = "updated";
	/**
	 * Null means not yet synced; the handler's unsynced query relies on IS NULL.
	 */
	public static final String COLUMN_SYNCED = "synced";

	public static final String COLUMN_REMINDER_ROW_ID = "_id";

	private static final String DATABASE_CREATE_MEDICATION_REMINDERS =

	"create table " + TABLE_MEDICATION_REMINDERS + " ("

			+ COLUMN_REMINDER_ROW_ID + " integer primary key autoincrement, "

			+ COLUMN_REMINDER_MEDICATION_NAME + " text , "

			+ COLUMN_REMINDER_MEDICATION_CODE + " text , "

			+ COLUMN_REMINDER_UPDATED + " text , "

			+ COLUMN_REMINDER_DATE + " text , "

			+ COLUMN_REMINDER_TIME + " text, "

			+ COLUMN_SYNCED + " text, "

			+ COLUMN_REMINDER_ACTION + " text "

			+ "  );";

	public static final String TABLE_MEDICATION_IMAGES = "medication_images";
	public static final String COLUMN_MEDICATION_IMAGE_DATA = "image";
	public static final String COLUMN_MEDICATION_IMAGE_CODE = "code";

	public static final String COLUMN_MEDICATION_IMAGE_ROW_ID = "_id";

	private static final String DATABASE_CREATE_MEDICATION_IMAGES =

	"create table " + TABLE_MEDICATION_IMAGES + " ("

			+ COLUMN_MEDICATION_IMAGE_ROW_ID + " integer primary key autoincrement, "

			+ COLUMN_MEDICATION_IMAGE_DATA + " text , "

			+ COLUMN_MEDICATION_IMAGE_CODE + " text "

			+ "  );";

	public static final String TABLE_EMERGENCY_MED_INFO = "table_emergency_med_info";

	public static final String TABLE_EMERGENCY_MED_INFO_PARENT = "table_emergency_med_parent";

	public static final String TABLE_EMERGENCY_MED_INFO_QN = "table_emergency_med_qn";
	public static final String TABLE_ALLERGY_INFO = "allergy_info";
	public static final String TABLE_CONTACT_DETAILS = "contact_details";

	public GazelleOpenDatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);

	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		database.execSQL(DATABASE_CREATE_MEDICATION_REMINDERS);
		database.execSQL(DATABASE_CREATE_MEDICATION_IMAGES);
	}

	/**
	 * Only a database at version 1 is changed: the five older tables are dropped while the
	 * reminder and image tables keep their rows, and a version 2 database passes through
	 * untouched.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		new StringBuilder("Upgrading database from version ").append(oldVersion)
				.append(" to ").append(newVersion)
				.append(", which will destroy all old data");
		
		// version 1 still had the tables that moved out of this database
		if(oldVersion == 1 ){
				// All five drops share one try, so if one table is missing the drops after it are
				// skipped.
				try{
				db.execSQL("DROP TABLE " + TABLE_ALLERGY_INFO  );
				db.execSQL(DROP_TABLE_QUERY + " " + TABLE_EMERGENCY_MED_INFO  );
				db.execSQL(DROP_TABLE_QUERY + " " + TABLE_EMERGENCY_MED_INFO_PARENT  );
				db.execSQL(DROP_TABLE_QUERY + " " + TABLE_EMERGENCY_MED_INFO_QN  );
				db.execSQL(DROP_TABLE_QUERY + " " + TABLE_CONTACT_DETAILS  );
				}catch (SQLException e){
					e.printStackTrace();
				}
		}
	}
}
