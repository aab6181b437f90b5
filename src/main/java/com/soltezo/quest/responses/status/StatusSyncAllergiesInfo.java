/*
 * Holds preset statuses for syncing allergy info, each pairing a code string with a message
 * resource through the Status constructor. Success is "200" and the generic failure is "-1".
 */
package com.soltezo.quest.responses.status;

import com.talrovio.R;

public class StatusSyncAllergiesInfo  extends Status{


    public static StatusSyncAllergiesInfo STAT_SUCCESS            = new StatusSyncAllergiesInfo("200", R.string.stat_success);
    public static StatusSyncAllergiesInfo STAT_FAIL               = new StatusSyncAllergiesInfo("-1", R.string.txt_unexpected_error);

    /**
     * All the letter-prefixed codes below share the unexpected-error message, just like STAT_FAIL,
     * so the code string is the only thing that tells them apart.
     */
    public static StatusSyncAllergiesInfo STAT_J_10010            = new StatusSyncAllergiesInfo("J-10010", R.string.txt_unexpected_error);
    public static StatusSyncAllergiesInfo STAT_J_10011            = new StatusSyncAllergiesInfo("J-10011", R.string.txt_unexpected_error);
    public static StatusSyncAllergiesInfo STAT_MC_10004           = new StatusSyncAllergiesInfo("MC-10004", R.string.txt_unexpected_error);
    public static StatusSyncAllergiesInfo STAT_MC_10005           = new StatusSyncAllergiesInfo("MC-10005", R.string.txt_unexpected_error);
    public static StatusSyncAllergiesInfo STAT_MC_10006           = new StatusSyncAllergiesInfo("MC-10006", R.string.txt_unexpected_error);
    public static StatusSyncAllergiesInfo STAT_G_99999            = new StatusSyncAllergiesInfo("G-99999", R.string.txt_unexpected_error);


    public StatusSyncAllergiesInfo(String code, int resId) {
        super(code, resId);
    }
}
