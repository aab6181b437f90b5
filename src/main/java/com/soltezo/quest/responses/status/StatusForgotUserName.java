package com.soltezo.quest.responses.status;

import com.talrovio.R;

/**
 * Status class for ForgotUserNameResponse
 */

public class StatusForgotUserName extends Status {

    /**
     * Here "200" means success and "0" is a generic error, the reverse of classes where "0" is
     * success.
     */
    public static StatusForgotUserName STAT_GOT_USERNAME_SUCCESS = new StatusForgotUserName("200", R.string.txt_username_send); // fetching username success
    /**
     * The 4xx codes report that no matching account was found; codes 0 to 3 show the
     * unexpected-error text instead.
     */
    public static StatusForgotUserName STAT_INVALID_REQUEST = new StatusForgotUserName("400", R.string.txt_no_matching_account); // invalid request
    public static StatusForgotUserName STAT_AUTHENTICATION_FAIL = new StatusForgotUserName("401", R.string.txt_no_matching_account); // Authentication failed
    public static StatusForgotUserName STAT_MATCHING_NOTFOUND = new StatusForgotUserName("404", R.string.txt_no_matching_account); // no matching record found
    public static StatusForgotUserName STAT_GENERIC_ERROR = new StatusForgotUserName("0", R.string.txt_unexpected_error); // generic error
    public static StatusForgotUserName STAT_INVALID_ERROR = new StatusForgotUserName("1", R.string.txt_unexpected_error); // invalid parameter
    public static StatusForgotUserName STAT_XML_ERROR = new StatusForgotUserName("2", R.string.txt_unexpected_error); // XML parsing error
    public static StatusForgotUserName STAT_VALUE_ERROR = new StatusForgotUserName("3", R.string.txt_unexpected_error); // invalid value for items status code


    public StatusForgotUserName(String sCode, int message) {
        super(sCode, message);
    }

}
