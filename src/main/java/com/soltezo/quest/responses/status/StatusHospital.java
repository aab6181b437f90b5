/*
 * Two shared Status instances give this hospital call its messages: "200" resolves to txt_success
 * and "201" to txt_unexpected_error through getMessage.
 */
package com.soltezo.quest.responses.status;

import com.talrovio.R;

/**
 * Status class for HospitalResponse
 */

public class StatusHospital extends Status {

    public static StatusHospital STAT_SUCCESS = new StatusHospital("200", R.string.txt_success);
    public static StatusHospital STAT_FAIL = new StatusHospital("201", R.string.txt_unexpected_error);

    /**
     * 200 201
     */
    public StatusHospital(String sCode, int message) {
        super(sCode, message);
    }

}
