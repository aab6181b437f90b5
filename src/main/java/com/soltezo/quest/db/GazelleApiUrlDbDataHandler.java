/*
 * Reads and writes the key-to-URL table defined by GazelleApiUrlDbHelper: it reports whether the
 * table is empty, inserts or replaces lists of ApiUrl entries, returns every entry, or looks one
 * up by key. Each method gets its database from a helper held in a static field, which every
 * construction replaces with a new helper for its context. Because the key column is the primary
 * key, insertIntoServiceApisTable keeps the URL already stored for an existing key, while
 * replaceIntoApistable overwrites it.
 */
package com.soltezo.quest.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.soltezo.quest.util.ApiUrl;

import java.util.ArrayList;

public class GazelleApiUrlDbDataHandler {

	/**
	 * Static, so the helper from the most recently built handler is the one every instance uses.
	 */
	private static GazelleApiUrlDbHelper dbHelper;
	private Context mContext;

	public GazelleApiUrlDbDataHandler(Context mContext) {
		super();
		dbHelper = new GazelleApiUrlDbHelper(mContext);
		this.mContext = mContext;
	}

	/**
	 * Get List of static {@code ApiUrl} from apiurlstable
	 * 
	 * @return ArrayList<ApiUrl>
	 */
	public ArrayList getAllApis() {
		Cursor cursor = null;
		SQLiteDatabase database = dbHelper.getReadableDatabase();
		ArrayList urlsList = new ArrayList<ApiUrl>();
		try {
			String query = "SELECT * FROM " + GazelleApiUrlDbHelper.TABLE_API_URLS;
			cursor = database.rawQuery(query, null);

		} catch (SQLException sql) {
			sql.printStackTrace();
		}
		// Rows are copied into ApiUrl objects in cursor order; an empty table gives an empty list.
		if (cursor != null && cursor.getCount() > 0) {
			if (cursor.moveToFirst()) {
				do {
					ApiUrl apis = new ApiUrl();
					apis.setUrlKey(cursor.getString(cursor.getColumnIndex(GazelleApiUrlDbHelper.URL_KEY)));
					apis.setUrl(cursor.getString(cursor.getColumnIndex(GazelleApiUrlDbHelper.URL_VALUE)));
					urlsList.add(apis);
				} while (cursor.moveToNext());
			}
		}
		cursor.close();
		return urlsList;
	}

	
	/**
	 * Check ApiUrls table is empty or not
	 * 
	 * @return true/false
	 */
	public boolean isUrlsTableEmpty() {
		// count(*) always yields one row, so moveToFirst succeeds even on an empty table and count
		// is then 0.
		int count = 0;
		SQLiteDatabase database = dbHelper.getReadableDatabase();
		String sql = "SELECT count(*) FROM " + GazelleApiUrlDbHelper.TABLE_API_URLS;
		Cursor cursor = database.rawQuery(sql, null);
		cursor.moveToFirst();
		count = cursor.getInt(0);
		cursor.close();
		if (count <= 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Insert API URLS from {@code urlsList} into the static urls table
	 */
	public void insertIntoServiceApisTable(ArrayList urlsList) {
		try {
			// One ContentValues is reused; both keys are overwritten on each pass, so each insert
			// carries only the current entry's values.
			ContentValues ac = new ContentValues();
				SQLiteDatabase database = dbHelper.getWritableDatabase();
				for (ApiUrl url : (ArrayList<ApiUrl>) urlsList) {
					ac.put(GazelleApiUrlDbHelper.URL_KEY, url.getUrlKey());
					ac.put(GazelleApiUrlDbHelper.URL_VALUE, url.getUrl());
				// For a key that already exists, insert returns -1, the stored URL stays, and the
				// loop moves on to the next entry.
				database.insert(GazelleApiUrlDbHelper.TABLE_API_URLS, null, ac);
				}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void replaceIntoApistable(ArrayList urlsList) {
		try {
			SQLiteDatabase database = dbHelper.getWritableDatabase();
			ContentValues ac = new ContentValues();
				for (ApiUrl url : (ArrayList<ApiUrl>) urlsList) {
					ac.put(GazelleApiUrlDbHelper.URL_KEY, url.getUrlKey());
					ac.put(GazelleApiUrlDbHelper.URL_VALUE, url.getUrl());
				// replace removes a row with the same key and inserts the new one, so each entry
				// acts as an insert-or-update.
				database.replace(GazelleApiUrlDbHelper.TABLE_API_URLS, null, ac);
				}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Get {@code ApiUrl} From passed apiKey
	 * 
	 * @return apiUrl
	 */
	public ApiUrl getApiUrlRow(String apikey) {
		Cursor cursor = null;
		SQLiteDatabase database = dbHelper.getReadableDatabase();
		String query = "";
		query = "SELECT * FROM " + GazelleApiUrlDbHelper.TABLE_API_URLS + " WHERE "
				+ GazelleApiUrlDbHelper.URL_KEY +" = ?";

		try {
			// The key is bound as a selection argument rather than joined into the SQL;
			// String.valueOf turns a null key into the text "null".
			cursor = database.rawQuery(query, new String[] { String.valueOf(apikey) });
		} catch (SQLException sql) {
			sql.printStackTrace();
		}
		new StringBuilder().append("-curson count-").append(cursor.getCount());
		ApiUrl apiUrl = new ApiUrl();

		if (cursor != null && cursor.getCount() > 0) {
			// Only the first row is read; the primary key allows at most one match.
			if (cursor.moveToFirst()) {
				apiUrl.setUrlKey(cursor.getString(cursor
						.getColumnIndexOrThrow(GazelleApiUrlDbHelper.URL_KEY)));
				apiUrl.setUrl(cursor.getString(cursor
						.getColumnIndexOrThrow(GazelleApiUrlDbHelper.URL_VALUE)));
			}
		}
		cursor.close();
		// Returns null unless both key and URL are non-empty; a missing key gives null, and so
		// does a stored row whose url is an empty string.
		if (apiUrl.getUrlKey() != null && apiUrl.getUrlKey().length() > 0
				&& apiUrl.getUrl() != null && apiUrl.getUrl().length() > 0) {
			return apiUrl;
		}
		return null;
	}
}
