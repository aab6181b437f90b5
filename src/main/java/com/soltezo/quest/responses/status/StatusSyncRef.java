package com.soltezo.quest.responses.status;

import com.talrovio.R;

/**
 * Static Response Status codes
 */
public class StatusSyncRef extends Status {

	/**
	 * The code is a string because values such as "J-10036" are not numeric. Failure here is "-1",
	 * not "400".
	 */
	public StatusSyncRef(String code, int messageId) {
		super(code, messageId);
	}

	/**
	 * Sync reference data success response code
	 */
	public static StatusSyncRef STAT_SUCCESS = new StatusSyncRef("200",R.string.stat_success);

	/**
	 * Sync reference data fail response code
	 */
	public static StatusSyncRef STAT_FAIL = new StatusSyncRef("-1",R.string.txt_unexpected_error);
	public static StatusSyncRef STAT_J_10036 = new StatusSyncRef("J-10036",R.string.txt_unexpected_error);
	public static StatusSyncRef STAT_J_10037 = new StatusSyncRef("J-10037",R.string.txt_unexpected_error);




	
}
