/*
 * Holds the two outcomes of an emergency-contact sync as shared Status instances, pairing "200"
 * with txt_success and "400" with txt_unexpected_error, the resource id returned by getMessage.
 */
package com.soltezo.quest.responses.status;

import com.talrovio.R;

/**
 * Status class for EmergencyContactsResponse
 */

public class StatusEmergencyContactsRequest extends Status {

    public static StatusEmergencyContactsRequest STAT_SYNC_EMERGENCY_CONTACT_SUCCESS = new StatusEmergencyContactsRequest("200", R.string.txt_success);
    public static StatusEmergencyContactsRequest STAT_SYNC_EMERGENCY_CONTACT_ERROR = new StatusEmergencyContactsRequest("400", R.string.txt_unexpected_error);

    /**
     * 200 and 400
     */
    public StatusEmergencyContactsRequest(String sCode, int message) {
        super(sCode, message);
    }

}
