/*
 * Holds preset login response statuses, each pairing a response code string with an Android string
 * resource id through the Status constructor. Several codes share one message resource, so the
 * user-facing text is coarser than the code.
 */
package com.soltezo.quest.responses.status;

import com.talrovio.R;

public class StatusLoginResponse extends Status {

    /**
     * Success here is "0" and failures count up from "1" to "11", so these codes do not follow the
     * "200" success convention used by other status classes in this package.
     */
    public static StatusLoginResponse STAT_SUCCESS = new StatusLoginResponse("0", R.string.stat_success);

    public static StatusLoginResponse LOGIN_ERROR = new StatusLoginResponse("1", R.string.txt_unexpected_error);
    /**
     * LOGIN_NOTFOUND, LOGIN_INACTIVE and LOGIN_BADPASSWORD all show the same invalid-credentials
     * text, so the message never reveals which of the three occurred.
     */
    public static StatusLoginResponse LOGIN_NOTFOUND = new StatusLoginResponse("2", R.string.txt_login_credentials_invalid);
    public static StatusLoginResponse LOGIN_INACTIVE = new StatusLoginResponse("3", R.string.txt_login_credentials_invalid);
    /**
     * LOGIN_DISABLED and LOGIN_ACCOUNTLOCK share the account-locked message.
     */
    public static StatusLoginResponse LOGIN_DISABLED = new StatusLoginResponse("4", R.string.txt_account_locked);
    public static StatusLoginResponse LOGIN_PREACTIVE = new StatusLoginResponse("5", R.string.txt_validate_account);
    public static StatusLoginResponse LOGIN_POSTACTIVE = new StatusLoginResponse("6", R.string.txt_unableto_process);
    public static StatusLoginResponse LOGIN_BADPASSWORD = new StatusLoginResponse("7", R.string.txt_login_credentials_invalid);
    public static StatusLoginResponse LOGIN_INCOMPLETE = new StatusLoginResponse("8", R.string.txt_unableto_process);
    public static StatusLoginResponse LOGIN_ACCOUNTLOCK = new StatusLoginResponse("9", R.string.txt_account_locked);
    public static StatusLoginResponse LOGIN_TEMPPWD = new StatusLoginResponse("10", R.string.txt_unableto_process);
    public static StatusLoginResponse LOGIN_TEMPPWDEXPIRED = new StatusLoginResponse("11", R.string.txt_unableto_process);
    /**
     * This code has a letter prefix, so codes in this class must be compared as strings rather
     * than parsed as numbers.
     */
    public static StatusLoginResponse SERVER_DOWN = new StatusLoginResponse("S-10015", R.string.txt_unableto_process);
    /**
     * The 101 to 104 presets and UNAUTHORIZED ("405") all map to the unable-to-process message.
     */
    public static StatusLoginResponse APP_INCOMPLETE                     = new StatusLoginResponse("101", R.string.txt_unableto_process);
    public static StatusLoginResponse APP_NOTFOUND                       = new StatusLoginResponse("102", R.string.txt_unableto_process);
    public static StatusLoginResponse APP_FAILURE                        = new StatusLoginResponse("103", R.string.txt_unableto_process);
    public static StatusLoginResponse APP_FAILURE1                       = new StatusLoginResponse("104", R.string.txt_unableto_process);

    public static StatusLoginResponse UNAUTHORIZED = new StatusLoginResponse("405", R.string.txt_unableto_process);

    public StatusLoginResponse(String code, int resId) {
        super(code, resId);
    }
}
