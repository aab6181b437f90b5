/*
 * Two shared Status instances: "200" maps to txt_success, and "400", not "201" as in similar
 * classes, maps to txt_unexpected_error.
 */
package com.soltezo.quest.responses.status;

import com.talrovio.R;

/**
 * Status class for IIResponse
 */

public class StatusIIResponse extends Status {

    public static StatusIIResponse STAT_SUCCESS = new StatusIIResponse("200", R.string.txt_success);
    public static StatusIIResponse STAT_FAIL = new StatusIIResponse("400", R.string.txt_unexpected_error);

    /**
     * 200 400
     */
    public StatusIIResponse(String sCode, int message) {
        super(sCode, message);
    }

}
