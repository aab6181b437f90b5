/*
 * Stores emergency medical details (medications, blood group, allergies and medical conditions) in
 * four tables of a local SQLite database. Every table has an autoincrement _id plus text columns.
 * Each instance creates its own helper but shares one static SQLiteDatabase: the first
 * construction opens it writable, later ones acquire an extra reference while it is still open,
 * and close releases one reference. Per-table methods insert a ContentValues row, return a cursor
 * over every row, or delete every row.
 */
package com.soltezo.quest.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class EmergencyInfoDatabase {

	private String TAG = EmergencyInfoDatabase.class.getSimpleName();

	

	/**
	 * 
	 * Store medication Info
	 */

	public static final String TABLE_MEDICATIONS_RESPONSE = "medications";

	/**
	 * These names must match the keys callers put into the ContentValues given to
	 * insertMedication; all three columns are text.
	 */
	public static final String MEDICATION_COLUMN_MEDICATION_STRENGTH = "strength";

	public static final String MEDICATION_COLUMN_MEDICATION_QUANTITY = "quantity";

	public static final String MEDICATION_COLUMN_MEDICATION_MEDICATIONNAME = "medicationName";

	public static final String MEDICATION_COLUMN_ROWID = "_id";

	/**
	 * 
	 * Store blood group info
	 */

	public static final String TABLE_BLOODGROUP_INFO = "bloodgroup_info";

	/**
	 * Single text column; insertBloodGroup adds rows rather than replacing one, so several rows
	 * can exist unless deleteBloodGroup runs first.
	 */
	public static final String BLOODGROUP_NAME= "bloodGroupName";

	public static final String BLOODGROUP_ROWID = "_id";

	/**
	 * 
	 * Store Allergy info
	 */

	public static final String ALLERGY_INFO_ROWID = "_id";
	/**
	 * Allergy rows hold only this name besides _id.
	 */
	public static final String ALLERGY_INFO_NAME = "allergenName";

	public static final String TABLE_ALLERGY_INFO = "allergy_info";

	/**
	 * 
	 * Store MEDICAL_CONDITION info
	 */

	public static final String MED_COND_COLUMN_ROWID = "_id";
	/**
	 * Both medical condition columns are text, so the answer date is stored as whatever string the
	 * caller supplies.
	 */
	public static final String MED_COND_COLUMN_SYNC_COND_NAME = "med_condition_name";

	public static final String MED_COND_COLUMN_ANSWERS_DATE = "med_condition_answer_date";

	public static final String TABLE_MED_COND = "medical_condition";

	
	
	/**
	 * Database creation sql statements
	 */
	private static final String DATABASE_CREATE_MEDICATION_INFO = "create table "
			+ TABLE_MEDICATIONS_RESPONSE
			+ " ("
			+ MEDICATION_COLUMN_ROWID
			+ " integer primary key autoincrement, "
			+ MEDICATION_COLUMN_MEDICATION_MEDICATIONNAME
			+ " text , "
			+ MEDICATION_COLUMN_MEDICATION_QUANTITY
			+ " text , "
			+ MEDICATION_COLUMN_MEDICATION_STRENGTH + " text );";

	/**
	 * Every create statement makes _id an integer primary key with autoincrement, so SQLite
	 * assigns increasing ids and does not reuse those of deleted rows.
	 */
	private static final String DATABASE_CREATE_TABLE_ALLERGY_INFO = "create table "
			+ TABLE_ALLERGY_INFO
			+ " ("
			+ ALLERGY_INFO_ROWID
			+ " integer primary key autoincrement, "
			+ ALLERGY_INFO_NAME + " text );";

	private static final String DATABASE_CREATE_BLOODGROUP_INFO = "create table "
			+ TABLE_BLOODGROUP_INFO
			+ " ("
			+ BLOODGROUP_ROWID
			+ " integer primary key autoincrement, "
			+ BLOODGROUP_NAME + " text );";

	private static final String DATABASE_CREATE_MED_COND = "create table "
			+ TABLE_MED_COND
			+ " ("
			+ MED_COND_COLUMN_ROWID
			+ " integer primary key autoincrement, "
			+ MED_COND_COLUMN_SYNC_COND_NAME
			+ " text , "
			+ MED_COND_COLUMN_ANSWERS_DATE + " text );";

	

	/**
	 * Raising this above the stored version makes SQLiteOpenHelper call onUpgrade, which reruns
	 * onCreate.
	 */
	private static final int DATABASE_VERSION = 1;

	private static final String DATABASE_NAME = "emergency_info_database";

	private EmergencyDatabaseHelper emergencyHelper;

	/**
	 * Static and shared by all instances, so the constructor and close adjust one reference count
	 * instead of opening one database per object.
	 */
	private static SQLiteDatabase emergencyInfoDatabase;

	public EmergencyInfoDatabase(Context context) {
		emergencyHelper = new EmergencyDatabaseHelper(context);
		// An open connection is reused with its count raised by one, so each instance's close
		// balances one acquisition; once it is fully closed, the next construction opens a fresh
		// one.
		if (emergencyInfoDatabase != null && emergencyInfoDatabase.isOpen()) {
			emergencyInfoDatabase.acquireReference();
		} else {
			emergencyInfoDatabase = emergencyHelper.getWritableDatabase();
		}
	}

	public static SQLiteDatabase getEmergencyInfoDatabase() {
		return emergencyInfoDatabase;
	}

	/**
	 * Releases one reference; the connection stays open until the initial reference and every
	 * acquired one have been released.
	 */
	public void close() {
		emergencyInfoDatabase.close();
	}

	/**
	 * Insert a medication row into the database
	 */
	public long insertMedication(ContentValues initialValues) {

		// insert returns the new row id, or -1 when the row could not be inserted.
		return emergencyInfoDatabase.insert(TABLE_MEDICATIONS_RESPONSE, null,
				initialValues);
	}

	/**
	 * Insert a blood group row into the database
	 */
	public long insertBloodGroup(ContentValues initialValues) {

		return emergencyInfoDatabase.insert(TABLE_BLOODGROUP_INFO, null,
				initialValues);
	}

	/**
	 * Insert an allergy row into the database
	 */
	public long insertAllery(ContentValues initialValues) {

		return emergencyInfoDatabase.insert(TABLE_ALLERGY_INFO, null,
				initialValues);
	}

	/**
	 * Insert a medical condition row into the database
	 */
	public long insertMedicalCondition(ContentValues initialValues) {

		return emergencyInfoDatabase.insert(TABLE_MED_COND, null,
				initialValues);
	}

	
	/**
	 * Null columns and a null selection return every column of every row; the caller must close
	 * the cursor.
	 */
	public Cursor getAllMedicationEntries() {
		return emergencyInfoDatabase.query(TABLE_MEDICATIONS_RESPONSE, null,
				null, null, null, null, null);
	}
	
	public Cursor getBloodGroup() {
		return emergencyInfoDatabase.query(TABLE_BLOODGROUP_INFO, null,
				null, null, null, null, null);
	}
	
	public Cursor getAllAllergyEntries() {
		return emergencyInfoDatabase.query(TABLE_ALLERGY_INFO, null,
				null, null, null, null, null);
	}
	
	public Cursor getAllMedicalConditionEntries() {
		return emergencyInfoDatabase.query(TABLE_MED_COND, null,
				null, null, null, null, null);
	}

	/**
	 * Delete all medication rows; returns true if any row was deleted
	 */
	public boolean deleteAllMedications() {
		// A null where clause deletes all rows and returns their count, so an already empty table
		// yields false.
		return emergencyInfoDatabase.delete(TABLE_MEDICATIONS_RESPONSE, null,
				null) > 0;
	}
	
	public boolean deleteBloodGroup() {
		return emergencyInfoDatabase.delete(TABLE_BLOODGROUP_INFO, null,
				null) > 0;
	}
	
	public boolean deleteAllAllergyEntries() {
		return emergencyInfoDatabase.delete(TABLE_ALLERGY_INFO, null,
				null) > 0;
	}
	
	public boolean deleteAllMedicalConditionEntries() {
		return emergencyInfoDatabase.delete(TABLE_MED_COND, null,
				null) > 0;
	}
	
	/**
	 * Static nested, so it holds no reference to an outer instance; onCreate runs when the
	 * database file does not yet exist.
	 */
	static class EmergencyDatabaseHelper extends SQLiteOpenHelper {

		public EmergencyDatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase database) {
			database.execSQL(DATABASE_CREATE_MEDICATION_INFO);
			database.execSQL(DATABASE_CREATE_TABLE_ALLERGY_INFO);
			database.execSQL(DATABASE_CREATE_BLOODGROUP_INFO);
			database.execSQL(DATABASE_CREATE_MED_COND);
			
		}

		@Override
		public void onUpgrade(SQLiteDatabase database, int oldVersion,
				int newVersion) {
			// Upgrading reruns the same four create statements on the existing database.
			onCreate(database);
		}
	}
	
}
