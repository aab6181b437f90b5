/*
 * Holds preset statuses for syncing medical condition notes. Success is named STAT_GENERAL with
 * code "200", and all the other presets carry letter-prefixed codes from the S, J, MC and MED
 * groups. Unlike several sibling classes, there is no generic "201" error preset here.
 */
package com.soltezo.quest.responses.status;

import com.talrovio.R;

public class StatusSyncMedicalConditionNotesInfo extends Status {

    public static StatusSyncMedicalConditionNotesInfo STAT_GENERAL = new StatusSyncMedicalConditionNotesInfo("200", R.string.stat_success);
    /**
     * Every preset apart from STAT_GENERAL maps to the unexpected-error message, so a caller that
     * wants to react to one specific failure must compare the exact code string.
     */
    public static StatusSyncMedicalConditionNotesInfo STAT_ERROR_S_10015  = new StatusSyncMedicalConditionNotesInfo("S-10015", R.string.txt_unexpected_error);
    public static StatusSyncMedicalConditionNotesInfo STAT_ERRORJ_10022   = new StatusSyncMedicalConditionNotesInfo("J-10022", R.string.txt_unexpected_error);
    public static StatusSyncMedicalConditionNotesInfo STAT_ERROR_J_10023  = new StatusSyncMedicalConditionNotesInfo("J-10023", R.string.txt_unexpected_error);
    public static StatusSyncMedicalConditionNotesInfo STAT_ERROR_MC_10008 = new StatusSyncMedicalConditionNotesInfo("MC-10008", R.string.txt_unexpected_error);
    public static StatusSyncMedicalConditionNotesInfo STAT_ERROR_MED_10004 = new StatusSyncMedicalConditionNotesInfo("MED-10004",R.string.txt_unexpected_error);
    public static StatusSyncMedicalConditionNotesInfo STAT_ERROR_MED_10005 = new StatusSyncMedicalConditionNotesInfo("MED-10005", R.string.txt_unexpected_error);
    public static StatusSyncMedicalConditionNotesInfo STAT_ERROR_MED_10006 = new StatusSyncMedicalConditionNotesInfo("MED-10006",R.string.txt_unexpected_error);

    public StatusSyncMedicalConditionNotesInfo(String code, int resId) {
        super(code, resId);
    }
}
