/*
 * Two shared Status instances map "200" to txt_success and "201" to txt_unexpected_error;
 * getMessage returns the resource id for either.
 */
package com.soltezo.quest.responses.status;

import com.talrovio.R;

/**
 * Status class for DependantResponse
 */

public class StatusDependantResponse extends Status {

    public static StatusDependantResponse STAT_SUCCESS = new StatusDependantResponse("200", R.string.txt_success);
    public static StatusDependantResponse STAT_FAIL = new StatusDependantResponse("201", R.string.txt_unexpected_error);

    /**
     * 200 201
     */
    public StatusDependantResponse(String sCode, int message) {
        super(sCode, message);
    }

}
