/*
 * Holds preset statuses for syncing immunization info. Each pairs a code string with a message
 * resource through the Status constructor. Success uses "200" and the generic error uses "201",
 * while the letter-prefixed codes from the G, J, JS and B groups cover specific failures. Every
 * failure shows the unexpected-error text except JS-10004, so in most cases only the code tells
 * one failure from another.
 */
package com.soltezo.quest.responses.status;

import com.talrovio.R;

public class StatusSyncImmunizationInfo extends Status {
    public static StatusSyncImmunizationInfo STAT_SUCCESS           = new StatusSyncImmunizationInfo("200", R.string.stat_success);
    public static StatusSyncImmunizationInfo STAT_ERROR             = new StatusSyncImmunizationInfo("201", R.string.txt_unexpected_error);
    public static StatusSyncImmunizationInfo STAT_G_99999           = new StatusSyncImmunizationInfo("G-99999", R.string.txt_unexpected_error);
    public static StatusSyncImmunizationInfo STAT_J_10013           = new StatusSyncImmunizationInfo("J-10013", R.string.txt_unexpected_error);
    public static StatusSyncImmunizationInfo STAT_JS_10001          = new StatusSyncImmunizationInfo("JS-10001", R.string.txt_unexpected_error);
    public static StatusSyncImmunizationInfo STAT_JS_10002          = new StatusSyncImmunizationInfo("JS-10002",R.string.txt_unexpected_error);
    public static StatusSyncImmunizationInfo STAT_JS_10003          = new StatusSyncImmunizationInfo("JS-10003", R.string.txt_unexpected_error);
    /**
     * JS-10004 is the only preset in this class mapped to the invalid-email message; every other
     * failure here shows the unexpected-error text.
     */
    public static StatusSyncImmunizationInfo STAT_JS_10004          = new StatusSyncImmunizationInfo("JS-10004", R.string.txt_invalid_email);
    public static StatusSyncImmunizationInfo STAT_JS_10005          = new StatusSyncImmunizationInfo("JS-10005", R.string.txt_unexpected_error);
    public static StatusSyncImmunizationInfo STAT_JS_10006          = new StatusSyncImmunizationInfo("JS-10006",R.string.txt_unexpected_error);
    public static StatusSyncImmunizationInfo STAT_JS_10007          = new StatusSyncImmunizationInfo("JS-10007",R.string.txt_unexpected_error);
    public static StatusSyncImmunizationInfo STAT_JS_10008          = new StatusSyncImmunizationInfo("JS-10008",R.string.txt_unexpected_error);
    public static StatusSyncImmunizationInfo STAT_JS_10009          = new StatusSyncImmunizationInfo("JS-10009",R.string.txt_unexpected_error);
    public static StatusSyncImmunizationInfo STAT_B_10004           = new StatusSyncImmunizationInfo("B-10004", R.string.txt_unexpected_error);
    public static StatusSyncImmunizationInfo STAT_G_10002           = new StatusSyncImmunizationInfo("G-10002", R.string.txt_unexpected_error);



    public StatusSyncImmunizationInfo(String code, int resId) {
        super(code, resId);
    }
}
