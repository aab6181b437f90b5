/*
 * Two shared Status instances give this hospitalization call its messages: "200" resolves to
 * txt_success and "201" to txt_unexpected_error, read back through getMessage.
 */
package com.soltezo.quest.responses.status;

import com.talrovio.R;

/**
 * Status class for HospitalizationResponse
 */

public class StatusHospitalization extends Status {

    public static StatusHospitalization STAT_SUCCESS = new StatusHospitalization("200", R.string.txt_success);
    public static StatusHospitalization STAT_FAIL = new StatusHospitalization("201", R.string.txt_unexpected_error);

    /**
     * 200 201
     */
    public StatusHospitalization(String sCode, int message) {
        super(sCode, message);
    }

}
