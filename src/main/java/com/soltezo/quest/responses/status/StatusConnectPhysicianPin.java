/*
 * Three shared Status instances map codes "200", "400" and "503" to string resources, with success
 * showing txt_pin_success.
 */
package com.soltezo.quest.responses.status;

import com.talrovio.R;

/**
 * Status class for ConnectPhysicianPinResponse
 */

public class StatusConnectPhysicianPin extends Status {

    public static StatusConnectPhysicianPin STAT_SUCCESS = new StatusConnectPhysicianPin("200", R.string.txt_pin_success); // success
    public static StatusConnectPhysicianPin STAT_ERROR = new StatusConnectPhysicianPin("400", R.string.txt_info_error); // bad request
    /**
     * Code "503" reuses txt_info_error, so it and "400" give the same message id from getMessage.
     */
    public static StatusConnectPhysicianPin STAT_SERVICE_ERROR = new StatusConnectPhysicianPin("503", R.string.txt_info_error);

    /**
     * 200 400 503
     */
    public StatusConnectPhysicianPin(String sCode, int message) {
        super(sCode, message);
    }

}
