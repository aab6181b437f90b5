/*
 * Opens the api_url_open_database SQLite file and creates its one table mapping a text key to a
 * URL, with the key as primary key so no two rows share a non-null key.
 */
package com.soltezo.quest.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class GazelleApiUrlDbHelper extends SQLiteOpenHelper {

	public static final String TABLE_API_URLS = "api_urls";

	public static final String URL_KEY = "url_key";

	public static final String URL_VALUE = "url";

	public static final String DATABASE_NAME = "api_url_open_database";

	// api url database statements below
	private static final String DATABASE_CREATE_API_URLS = "create table "
			+ TABLE_API_URLS + " (" + URL_KEY
			+ " text primary key , " + URL_VALUE + " text   );";

	private static final int DATABASE_VERSION = 1;

	
	public GazelleApiUrlDbHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}
	@Override
	public void onCreate(SQLiteDatabase database) {
		database.execSQL(DATABASE_CREATE_API_URLS);
		
	}

	/**
	 * Makes no schema change, so raising DATABASE_VERSION alone leaves the existing table as it
	 * is.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion,
			int newVersion) {
	}
}
