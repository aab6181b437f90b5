/*
 * Two shared Status instances give this insurance call its messages: "200" resolves to txt_success
 * and "201" to txt_unexpected_error.
 */
package com.soltezo.quest.responses.status;

import com.talrovio.R;

/**
 * Status class for InsuranceResponse
 */

public class StatusInsurance extends Status {

    public static StatusInsurance STAT_SUCCESS = new StatusInsurance("200", R.string.txt_success);
    public static StatusInsurance STAT_FAIL = new StatusInsurance("201", R.string.txt_unexpected_error);

    /**
     * 200 201
     */
    public StatusInsurance(String sCode, int message) {
        super(sCode, message);
    }

}
