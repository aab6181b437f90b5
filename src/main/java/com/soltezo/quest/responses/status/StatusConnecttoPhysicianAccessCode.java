/*
 * Two shared Status instances cover this access-code call: "200" maps to txt_send_info and "201"
 * to txt_pin_invalid, so the failure message here is specific rather than a generic error.
 */
package com.soltezo.quest.responses.status;

import com.talrovio.R;

/**
 * Status class for ConnecttoPhysicianAccessCodeResponse
 */

public class StatusConnecttoPhysicianAccessCode extends Status {

    public static StatusConnecttoPhysicianAccessCode STAT_SUCCESS = new StatusConnecttoPhysicianAccessCode("200", R.string.txt_send_info);
    public static StatusConnecttoPhysicianAccessCode STAT_FAIL = new StatusConnecttoPhysicianAccessCode("201", R.string.txt_pin_invalid);

    /**
     * 200 and 201
     */
    public StatusConnecttoPhysicianAccessCode(String sCode, int message) {
        super(sCode, message);
    }

}
