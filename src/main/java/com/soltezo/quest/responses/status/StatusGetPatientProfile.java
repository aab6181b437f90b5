package com.soltezo.quest.responses.status;

import com.talrovio.R;

/**
 * Status class for GetPatientProfileResponse
 */

public class StatusGetPatientProfile extends Status {

    /**
     * These constants drop the STAT_ prefix used by the sibling classes; only SUCCESS ("0") shows
     * the success text.
     */
    public static StatusGetPatientProfile SUCCESS = new StatusGetPatientProfile("0", R.string.stat_success); // Success
    public static StatusGetPatientProfile ERROR = new StatusGetPatientProfile("1", R.string.txt_unexpected_error); // Foundation General Error
    public static StatusGetPatientProfile FAILURE = new StatusGetPatientProfile("2", R.string.txt_unexpected_error); // Foundation Level Failure
    public static StatusGetPatientProfile NOTFOUND = new StatusGetPatientProfile("3", R.string.txt_unexpected_error); // Search performed, No matches found
    public static StatusGetPatientProfile INCOMPLETE = new StatusGetPatientProfile("4", R.string.txt_unexpected_error); // Unable to process request
    public static StatusGetPatientProfile INTEGRITY = new StatusGetPatientProfile("5", R.string.txt_unexpected_error); // Could not validate provided attributes
    public static StatusGetPatientProfile FIELD_VALIDATION_ERROR = new StatusGetPatientProfile("6", R.string.txt_unexpected_error); // invalid security question
    /**
     * Inactive ("9") and cancelled ("12") profiles show the same unexpected-error text as any
     * other failure, so the user cannot tell them apart. Codes 7, 8, 10 and 11 have no constant.
     */
    public static StatusGetPatientProfile FIELD_INACTIVE_ACCOUNT = new StatusGetPatientProfile("9", R.string.txt_unexpected_error); // Patient has an inactive security profile
    public static StatusGetPatientProfile FIELD_CANCELLED_ACCOUNT = new StatusGetPatientProfile("12", R.string.txt_unexpected_error); // Patient has a cancelled security profile
    public static StatusGetPatientProfile APP_INCOMPLETE = new StatusGetPatientProfile("101", R.string.txt_unexpected_error); // application error: failed
    public static StatusGetPatientProfile APP_NOTFOUND = new StatusGetPatientProfile("102", R.string.txt_unexpected_error); // application error: not found
    public static StatusGetPatientProfile APP_FAILURE = new StatusGetPatientProfile("103", R.string.txt_unexpected_error); // application error
    public static StatusGetPatientProfile APP_FAILURE1 = new StatusGetPatientProfile("104", R.string.txt_unexpected_error); // application error

    /**
     * 0 1 2 3 4 5 6 9 12 101 102 103 104
     */
    public StatusGetPatientProfile(String sCode, int message) {
        super(sCode, message);
    }

}
