/*
 * Holds preset statuses for login ID validation, each pairing a response code string with an
 * Android string resource id through the Status constructor. The 200-series presets cover the
 * outcomes of checking a login ID, and the 100-series presets share one generic message.
 */
package com.soltezo.quest.responses.status;

import com.talrovio.R;

public class StatusLoginIDValidation extends Status {

    public static StatusLoginIDValidation LOGINID_NOT_USED = new StatusLoginIDValidation("200",
            R.string.txt_username_notexists);
    public static StatusLoginIDValidation LOGINID_IN_USE = new StatusLoginIDValidation("201",
            R.string.txt_username_not_available);
    /**
     * LOGINID_IS_EMPTY and LOGINID_IS_MAX_LEN use the same invalid-username message, so only their
     * codes "202" and "203" tell them apart.
     */
    public static StatusLoginIDValidation LOGINID_IS_EMPTY = new StatusLoginIDValidation("202",
            R.string.txt_invalid_username);
    public static StatusLoginIDValidation LOGINID_IS_MAX_LEN = new StatusLoginIDValidation("203",
            R.string.txt_invalid_username);
    public static StatusLoginIDValidation LOGINID_UNEXPECTED_ERROR = new StatusLoginIDValidation("204",
            R.string.txt_unexpected_error);


    /**
     * All four presets in the 101 to 104 group show the same unexpected-error text; a caller that
     * needs to know which one occurred must check the code.
     */
    public static StatusLoginIDValidation APP_INCOMPLETE                     = new StatusLoginIDValidation("101", R.string.txt_unexpected_error);
    public static StatusLoginIDValidation APP_NOTFOUND                       = new StatusLoginIDValidation("102", R.string.txt_unexpected_error);
    public static StatusLoginIDValidation APP_FAILURE                        = new StatusLoginIDValidation("103", R.string.txt_unexpected_error);
    public static StatusLoginIDValidation APP_FAILURE1                       = new StatusLoginIDValidation("104", R.string.txt_unexpected_error);

    public StatusLoginIDValidation(String code, int resId) {
        super(code, resId);
    }


}
