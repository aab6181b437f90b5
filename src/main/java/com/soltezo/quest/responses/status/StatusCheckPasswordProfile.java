/*
 * Maps each status code of this operation to a string resource id through shared Status instances
 * created once when the class is initialized. Codes "0" through "6" come first, with no "5", then
 * the application codes "101" to "104"; only "0" yields stat_success.
 */
package com.soltezo.quest.responses.status;

import com.talrovio.R;

/**
 * Status class for ChangePasswordResponse
 */

public class StatusCheckPasswordProfile extends Status {

    public static StatusCheckPasswordProfile STAT_SUCCESS = new StatusCheckPasswordProfile("0", R.string.stat_success);
    public static StatusCheckPasswordProfile STAT_ERROR = new StatusCheckPasswordProfile("1", R.string.txt_unexpected_error);
    public static StatusCheckPasswordProfile STAT_FAILURE = new StatusCheckPasswordProfile("2", R.string.txt_unexpected_error);
    public static StatusCheckPasswordProfile STAT_NOTFOUND = new StatusCheckPasswordProfile("3", R.string.txt_unexpected_error);
    /**
     * Code "4" is the only failure with its own message, txt_unableto_process; every other
     * non-zero code resolves to txt_unexpected_error.
     */
    public static StatusCheckPasswordProfile STAT_INCOMPLETE = new StatusCheckPasswordProfile("4", R.string.txt_unableto_process);
    public static StatusCheckPasswordProfile STAT_FIELDERROR = new StatusCheckPasswordProfile("6", R.string.txt_unexpected_error);
    /**
     * The 10x codes repeat the message of the generic errors, so a caller holding only the id from
     * getMessage cannot tell, say, "102" from "1".
     */
    public static StatusCheckPasswordProfile APP_INCOMPLETE = new StatusCheckPasswordProfile("101", R.string.txt_unexpected_error);
    public static StatusCheckPasswordProfile APP_NOTFOUND = new StatusCheckPasswordProfile("102", R.string.txt_unexpected_error);
    public static StatusCheckPasswordProfile APP_FAILURE = new StatusCheckPasswordProfile("103", R.string.txt_unexpected_error);
    public static StatusCheckPasswordProfile APP_FAILURE1 = new StatusCheckPasswordProfile("104", R.string.txt_unexpected_error);

    /**
     * 0 1 2 3 4 6 101 102 103 104
     */
    public StatusCheckPasswordProfile(String sCode, int message) {
        super(sCode, message);
    }

}
