/*
 * Defines the fixed set of status values for the medical condition sync response, each pairing a
 * response code string with a string resource for its message. Only STAT_GENERAL, code 200,
 * carries the success text. The 400 code and every MC-prefixed code from 10001 to 10009 share the
 * generic unexpected-error text, so the user sees the same message whatever the failure.
 */
package com.soltezo.quest.responses.status;

import com.talrovio.R;

public class StatusSyncMedicalConditionResponse extends Status{

	/**
	 * Passes the code and message resource straight to the Status constructor; the class adds no
	 * state of its own.
	 */
	public StatusSyncMedicalConditionResponse(String code, int messageId) {
		super(code, messageId);
	}

	public static StatusSyncMedicalConditionResponse STAT_GENERAL= new StatusSyncMedicalConditionResponse("200",R.string.stat_success);
	public static StatusSyncMedicalConditionResponse STAT_ERROR= new StatusSyncMedicalConditionResponse("400",R.string.txt_unexpected_error);
	/**
	 * The MC constants differ from one another only in their code string.
	 */
	public static StatusSyncMedicalConditionResponse STAT_MC_10001= new StatusSyncMedicalConditionResponse("MC-10001",R.string.txt_unexpected_error);
	public static StatusSyncMedicalConditionResponse STAT_MC_10002= new StatusSyncMedicalConditionResponse("MC-10002",R.string.txt_unexpected_error);
	public static StatusSyncMedicalConditionResponse STAT_MC_10003= new StatusSyncMedicalConditionResponse("MC-10003",R.string.txt_unexpected_error);
	public static StatusSyncMedicalConditionResponse STAT_MC_10004= new StatusSyncMedicalConditionResponse("MC-10004",R.string.txt_unexpected_error);
	public static StatusSyncMedicalConditionResponse STAT_MC_10005= new StatusSyncMedicalConditionResponse("MC-10005",R.string.txt_unexpected_error);
	public static StatusSyncMedicalConditionResponse STAT_MC_10006= new StatusSyncMedicalConditionResponse("MC-10006",R.string.txt_unexpected_error);
	public static StatusSyncMedicalConditionResponse STAT_MC_10007= new StatusSyncMedicalConditionResponse("MC-10007",R.string.txt_unexpected_error);
	public static StatusSyncMedicalConditionResponse STAT_MC_10008= new StatusSyncMedicalConditionResponse("MC-10008",R.string.txt_unexpected_error);
	public static StatusSyncMedicalConditionResponse STAT_MC_10009 = new StatusSyncMedicalConditionResponse("MC-10009",R.string.txt_unexpected_error);



}
