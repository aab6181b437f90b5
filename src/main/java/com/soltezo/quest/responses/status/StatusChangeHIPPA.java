/*
 * Defines four shared Status instances, each pairing a service status code with a string resource
 * id; "200" maps to stat_success, while "S-10015", "J-10049" and "J-10050" all map to the same
 * unexpected-error message.
 */
package com.soltezo.quest.responses.status;

import com.talrovio.R;

/**
 * Status class for ChangeHIPPAResponse
 */

public class StatusChangeHIPPA extends Status {

    public static StatusChangeHIPPA STAT_GENERAL = new StatusChangeHIPPA("200", R.string.stat_success);
    public static StatusChangeHIPPA STAT_ERROR = new StatusChangeHIPPA("S-10015", R.string.txt_unexpected_error);
    public static StatusChangeHIPPA STAT_ERROR_J_10049 = new StatusChangeHIPPA("J-10049", R.string.txt_unexpected_error);
    public static StatusChangeHIPPA STAT_ERROR_J_10050 = new StatusChangeHIPPA("J-10050", R.string.txt_unexpected_error);
    /**
     * 200 J-10049 J-10050 S-10015
     */
    public StatusChangeHIPPA(String sCode, int message) {
        super(sCode, message);
    }

}
