/*
 * Lists the status values for the vital statistics sync response, pairing each code with a message
 * resource; every value except the 200 success shows the generic unexpected-error text.
 */
package com.soltezo.quest.responses.status;

import com.talrovio.R;

/**
 * Static Response Status codes
 */
public class StatusSyncVitalStatistics extends Status {

	public StatusSyncVitalStatistics(String code, int messageId) {
		super(code, messageId);
	}

	/**
	 * GENERAL Response code
	 */
	public static StatusSyncVitalStatistics STAT_GENERAL = new StatusSyncVitalStatistics("200",R.string.stat_success);

	/**
	 * GENERAL error
	 */
	public static StatusSyncVitalStatistics STAT_ERROR = new StatusSyncVitalStatistics("400",R.string.txt_unexpected_error);

	/**
	 * Generation of request
	 */
	public static StatusSyncVitalStatistics STAT_REQ_ERROR = new StatusSyncVitalStatistics("J-10051",R.string.txt_unexpected_error);
	/**
	 * EC-10004 gets the same generic error text as the other failures, so this case cannot be told
	 * apart on screen.
	 */
	public static StatusSyncVitalStatistics STAT_DUPLICATE_ERROR = new StatusSyncVitalStatistics("EC-10004",R.string.txt_unexpected_error);

	public static StatusSyncVitalStatistics STAT_RES_ERROR = new StatusSyncVitalStatistics("J-10052",R.string.txt_unexpected_error);




	
}
