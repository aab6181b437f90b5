/*
 * Lists the status values for the Withings user list call. All four failure values, from the 400
 * code to the J- and JS-prefixed codes, show the invalid-login-credentials text rather than a
 * generic error.
 */
package com.soltezo.quest.responses.status;

import com.talrovio.R;

public class StatusWithingsUserList extends Status {

	public StatusWithingsUserList(String code, int messageId) {
		super(code, messageId);
	}

	public static StatusWithingsUserList STAT_SUCCESS = new StatusWithingsUserList("200",R.string.stat_success);
	public static StatusWithingsUserList STAT_ERROR = new StatusWithingsUserList("400",R.string.txt_login_credentials_invalid);
	/**
	 * J-10055 and J-10056 differ only in their code string.
	 */
	public static StatusWithingsUserList STAT_REQ_ERROR = new StatusWithingsUserList("J-10055",R.string.txt_login_credentials_invalid);
	public static StatusWithingsUserList STAT_RES_ERROR = new StatusWithingsUserList("J-10056",R.string.txt_login_credentials_invalid);
	/**
	 * Invalid Withings user
	 */
	public static StatusWithingsUserList STAT_USER_ERROR = new StatusWithingsUserList("JS-10003",R.string.txt_login_credentials_invalid);




	
}
