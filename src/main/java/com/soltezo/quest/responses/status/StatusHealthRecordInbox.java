/*
 * Three shared Status instances cover the inbox call: "200" maps to stat_success, while "S-10015"
 * and "400" both map to txt_unexpected_error.
 */
package com.soltezo.quest.responses.status;

import com.talrovio.R;

/**
 * Status class for HealthRecordInboxResponse
 */

public class StatusHealthRecordInbox extends Status {

    public static StatusHealthRecordInbox STAT_GENERAL = new StatusHealthRecordInbox("200", R.string.stat_success); // success
    /**
     * A prefixed code is held as a String next to the plain numeric ones.
     */
    public static StatusHealthRecordInbox STAT_ERROR_S_10015 = new StatusHealthRecordInbox("S-10015", R.string.txt_unexpected_error);
    public static StatusHealthRecordInbox STAT_ERROR = new StatusHealthRecordInbox("400", R.string.txt_unexpected_error);
    /**
     * 200
     * S-10015
     * 400
     */
    public StatusHealthRecordInbox(String sCode, int message) {
        super(sCode, message);
    }
}
