/*
 * Names each status code of this terms-and-conditions call as a shared Status instance, created
 * once at class initialization. The list runs from "0" through "7" without gaps, then from "101"
 * to "104". Apart from "0", which maps to stat_success, every entry shows txt_unexpected_error, so
 * the message id alone separates only success from failure.
 */
package com.soltezo.quest.responses.status;

import com.talrovio.R;

/**
 * Status class for GazelleTermsConditionsResponse
 */

public class StatusGazelleTermsConditions extends Status {

    public static StatusGazelleTermsConditions STAT_SUCCESS = new StatusGazelleTermsConditions("0", R.string.stat_success); // success
    public static StatusGazelleTermsConditions STAT_ERROR = new StatusGazelleTermsConditions("1", R.string.txt_unexpected_error); // communication error
    public static StatusGazelleTermsConditions STAT_FAILURE = new StatusGazelleTermsConditions("2", R.string.txt_unexpected_error); // failure
    public static StatusGazelleTermsConditions STAT_NOTFOUND = new StatusGazelleTermsConditions("3", R.string.txt_unexpected_error); // account not found
    public static StatusGazelleTermsConditions STAT_INCOMPLETE = new StatusGazelleTermsConditions("4", R.string.txt_unexpected_error); // incomplete
    public static StatusGazelleTermsConditions STAT_INTEGRITY = new StatusGazelleTermsConditions("5", R.string.txt_unexpected_error); // integrity error
    public static StatusGazelleTermsConditions STAT_FIELD_VALIDATION_ERROR = new StatusGazelleTermsConditions("6", R.string.txt_unexpected_error); // field validation error
    /**
     * Code "7" is marked no action, yet it still carries the unexpected-error message like the
     * failures around it.
     */
    public static StatusGazelleTermsConditions STAT_NOACTION = new StatusGazelleTermsConditions("7", R.string.txt_unexpected_error); // No Action
    /**
     * From here on the codes are the application-error 10x range, with messages no different from
     * the service codes above.
     */
    public static StatusGazelleTermsConditions APP_INCOMPLETE = new StatusGazelleTermsConditions("101", R.string.txt_unexpected_error); // application error: failed
    public static StatusGazelleTermsConditions APP_NOTFOUND = new StatusGazelleTermsConditions("102", R.string.txt_unexpected_error); // application error: not found
    public static StatusGazelleTermsConditions APP_FAILURE = new StatusGazelleTermsConditions("103", R.string.txt_unexpected_error); // application error
    public static StatusGazelleTermsConditions APP_FAILURE1 = new StatusGazelleTermsConditions("104", R.string.txt_unexpected_error); // application error

    /**
     * 0 1 2 3 4 5 6 7 101 102 103 104
     */
    public StatusGazelleTermsConditions(String sCode, int message) {
        super(sCode, message);
    }

}
