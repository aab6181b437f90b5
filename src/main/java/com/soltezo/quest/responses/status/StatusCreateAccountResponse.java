/*
 * Lists each status code this account-creation call can return as a shared Status instance,
 * created once at class initialization with its code string and string resource id. Code "0" maps
 * to txt_account_creation_success and code "8" to txt_invalid_password. All other codes, "1" to
 * "6" and "101" to "104", map to txt_unexpected_error. Code "7" has no entry.
 */
package com.soltezo.quest.responses.status;

import com.talrovio.R;

/**
 * Status class for CreateAccountResponse
 */

public class StatusCreateAccountResponse extends Status {

    public static StatusCreateAccountResponse STAT_SUCCESS = new StatusCreateAccountResponse("0", R.string.txt_account_creation_success); // success
    public static StatusCreateAccountResponse STAT_ERROR = new StatusCreateAccountResponse("1", R.string.txt_unexpected_error); // communication error
    public static StatusCreateAccountResponse STAT_FAILURE = new StatusCreateAccountResponse("2", R.string.txt_unexpected_error); // failure
    public static StatusCreateAccountResponse STAT_NOTFOUND = new StatusCreateAccountResponse("3", R.string.txt_unexpected_error); // account not found
    public static StatusCreateAccountResponse STAT_INCOMPLETE = new StatusCreateAccountResponse("4", R.string.txt_unexpected_error); // incomplete account info
    public static StatusCreateAccountResponse STAT_INTEGRITY = new StatusCreateAccountResponse("5", R.string.txt_unexpected_error); // could not validate create account info
    public static StatusCreateAccountResponse STAT_FIELD_VALIDATION = new StatusCreateAccountResponse("6", R.string.txt_unexpected_error); // invalid security question/password
    /**
     * This is the only failure with a message of its own; the line-end comments name finer causes
     * for the others, but their message ids are all the same.
     */
    public static StatusCreateAccountResponse STAT_PASSWORD_WEAK = new StatusCreateAccountResponse("8", R.string.txt_invalid_password); // password strength insufficient
    /**
     * The application-level 10x codes sit beside the single-digit service codes, and both groups
     * end on the same unexpected-error resource.
     */
    public static StatusCreateAccountResponse APP_INCOMPLETE = new StatusCreateAccountResponse("101", R.string.txt_unexpected_error); // application error: failed
    public static StatusCreateAccountResponse APP_NOTFOUND = new StatusCreateAccountResponse("102", R.string.txt_unexpected_error); // application error: not found
    public static StatusCreateAccountResponse APP_FAILURE = new StatusCreateAccountResponse("103", R.string.txt_unexpected_error); // application error
    public static StatusCreateAccountResponse APP_FAILURE1 = new StatusCreateAccountResponse("104", R.string.txt_unexpected_error); // application error

    /**
     * 0 1 2 3 4 5 6 8 101 102 103 104
     */
    public StatusCreateAccountResponse(String sCode, int message) {
        super(sCode, message);
    }

}
