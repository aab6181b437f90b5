/*
 * Holds the status values for the medications info sync response as pairs of a code and a message
 * resource. Only STAT_GENERAL, code 200, carries the success text; the 400 code and the J-, MC-
 * and MED-prefixed codes all show the generic unexpected-error text.
 */
package com.soltezo.quest.responses.status;

import com.talrovio.R;

public class StatusSyncMedicationsInfoResponse extends Status{

	public StatusSyncMedicationsInfoResponse(String code, int messageId) {
		super(code, messageId);
	}

	public static StatusSyncMedicationsInfoResponse STAT_GENERAL= new StatusSyncMedicationsInfoResponse("200",R.string.stat_success);
	public static StatusSyncMedicationsInfoResponse STAT_ERROR= new StatusSyncMedicationsInfoResponse("400",R.string.txt_unexpected_error);
	public static StatusSyncMedicationsInfoResponse STAT_J_10022= new StatusSyncMedicationsInfoResponse("J-10022",R.string.txt_unexpected_error);
	/**
	 * MC-10008 also appears among the medical condition sync statuses, with the same message
	 * resource, but as a separate object of a different class.
	 */
	public static StatusSyncMedicationsInfoResponse STAT_MC_10008= new StatusSyncMedicationsInfoResponse("MC-10008",R.string.txt_unexpected_error);
	public static StatusSyncMedicationsInfoResponse STAT_MED_10004= new StatusSyncMedicationsInfoResponse("MED-10004",R.string.txt_unexpected_error);
	public static StatusSyncMedicationsInfoResponse STAT_MED_10005= new StatusSyncMedicationsInfoResponse("MED-10005",R.string.txt_unexpected_error);
	public static StatusSyncMedicationsInfoResponse STAT_MED_10006= new StatusSyncMedicationsInfoResponse("MED-10006",R.string.txt_unexpected_error);
	public static StatusSyncMedicationsInfoResponse STAT_J_10023= new StatusSyncMedicationsInfoResponse("J-10023",R.string.txt_unexpected_error);



}
