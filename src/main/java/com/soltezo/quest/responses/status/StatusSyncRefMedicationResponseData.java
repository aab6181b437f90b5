/*
 * Offers two status values for the medication reference response; the error value uses the literal
 * code "Error" rather than a numeric code, paired with the unexpected-error text.
 */
package com.soltezo.quest.responses.status;

import com.talrovio.R;

public class StatusSyncRefMedicationResponseData extends Status{

	public StatusSyncRefMedicationResponseData(String code, int messageId) {
		super(code, messageId);
	}

	public static StatusSyncRefMedicationResponseData STAT_SUCCESS= new StatusSyncRefMedicationResponseData("200",R.string.stat_success);
	public static StatusSyncRefMedicationResponseData STAT_ERROR= new StatusSyncRefMedicationResponseData("Error",R.string.txt_unexpected_error);


}
