/*
 * Lists the status values for the vital history request, each a code with a message resource. Here
 * the general error uses code 201 rather than 400, and every non-success value shows the
 * unexpected-error text.
 */
package com.soltezo.quest.responses.status;

import com.talrovio.R;

/**
 * Static Response Status codes
 */
public class StatusVitalHistoryRequest extends Status {

	public StatusVitalHistoryRequest(String code, int messageId) {
		super(code, messageId);
	}

	/**
	 * GENERAL Response code
	 */
	public static StatusVitalHistoryRequest STAT_GENERAL = new StatusVitalHistoryRequest("200",R.string.stat_success);

	/**
	 * GENERAL error
	 */
	public static StatusVitalHistoryRequest STAT_ERROR = new StatusVitalHistoryRequest("201",R.string.txt_unexpected_error);

	/**
	 * Linking failed in Hub
	 */
	public static StatusVitalHistoryRequest STAT_LINK_ERROR = new StatusVitalHistoryRequest("W-10002",R.string.txt_unexpected_error);
	public static StatusVitalHistoryRequest STAT_RES_ERROR = new StatusVitalHistoryRequest("J-10063",R.string.txt_unexpected_error);




	
}
