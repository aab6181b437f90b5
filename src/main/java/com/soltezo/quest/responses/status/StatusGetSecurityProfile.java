/*
 * Pairs each code of this security-profile lookup with a string resource through shared Status
 * instances. Success, code "0", shows txt_password_changed. Service failures "1", "2", "3" and "6"
 * show txt_no_matching_account, and application codes "101" to "104" show txt_unexpected_error.
 */
package com.soltezo.quest.responses.status;

import com.talrovio.R;

/**
 * Status class for GetSecurityProfileResponse
 */

public class StatusGetSecurityProfile extends Status {

    /**
     * Codes "4" and "5" have no entry in this class, unlike several sibling classes.
     */
    public static StatusGetSecurityProfile STAT_SUCCESS = new StatusGetSecurityProfile("0", R.string.txt_password_changed); // success
    public static StatusGetSecurityProfile STAT_ERROR = new StatusGetSecurityProfile("1", R.string.txt_no_matching_account); // communication error
    public static StatusGetSecurityProfile STAT_FAILURE = new StatusGetSecurityProfile("2", R.string.txt_no_matching_account); // security profile failure
    public static StatusGetSecurityProfile STAT_NOTFOUND = new StatusGetSecurityProfile("3", R.string.txt_no_matching_account); // account not found
    public static StatusGetSecurityProfile STAT_FIELD_VALIDATION_ERROR = new StatusGetSecurityProfile("6", R.string.txt_no_matching_account); // account invalid
    /**
     * Application codes fall back to the generic error rather than to the no-matching-account text
     * used by the service codes above.
     */
    public static StatusGetSecurityProfile APP_INCOMPLETE = new StatusGetSecurityProfile("101", R.string.txt_unexpected_error); // application error: failed
    public static StatusGetSecurityProfile APP_NOTFOUND = new StatusGetSecurityProfile("102", R.string.txt_unexpected_error); // application error: not found
    public static StatusGetSecurityProfile APP_FAILURE = new StatusGetSecurityProfile("103", R.string.txt_unexpected_error); // application error
    public static StatusGetSecurityProfile APP_FAILURE1 = new StatusGetSecurityProfile("104", R.string.txt_unexpected_error); // application error

    /**
     * 0 1 2 3 6 101 102 103 104
     */
    public StatusGetSecurityProfile(String sCode, int message) {
        super(sCode, message);
    }

}
