/*
 * Gives the medical condition reference sync response two status values: code 200 with the success
 * text, and code 400 with the generic unexpected-error text.
 */
package com.soltezo.quest.responses.status;

import com.talrovio.R;

public class StatusSyncRefMedicalConditionResponse extends Status{

	public StatusSyncRefMedicalConditionResponse(String code, int messageId) {
		super(code, messageId);
	}

	public static StatusSyncRefMedicalConditionResponse STAT_SUCCESS= new StatusSyncRefMedicalConditionResponse("200",R.string.stat_success);
	public static StatusSyncRefMedicalConditionResponse STAT_ERROR= new StatusSyncRefMedicalConditionResponse("400",R.string.txt_unexpected_error);


}
