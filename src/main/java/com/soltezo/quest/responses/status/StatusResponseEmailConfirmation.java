/*
 * Holds preset statuses for email confirmation responses, using "200" for success and HTTP-style
 * numbers such as "400", "401", "404" and "500" for failures.
 */
package com.soltezo.quest.responses.status;

import com.talrovio.R;

public class StatusResponseEmailConfirmation extends Status {
    public static StatusResponseEmailConfirmation STAT_SUCCESS = new StatusResponseEmailConfirmation("200", R.string.stat_success);
    /**
     * Every preset other than STAT_SUCCESS maps to the same unexpected-error message, so only the
     * code string separates these failures.
     */
    public static StatusResponseEmailConfirmation STAT_INVALID = new StatusResponseEmailConfirmation("400", R.string.txt_unexpected_error);
    public static StatusResponseEmailConfirmation STAT_AUTH = new StatusResponseEmailConfirmation("401", R.string.txt_unexpected_error);

    public static StatusResponseEmailConfirmation STAT_VALIDATION = new StatusResponseEmailConfirmation("404", R.string.txt_unexpected_error);
    public static StatusResponseEmailConfirmation STAT_UNEXPECTED_ERROR = new StatusResponseEmailConfirmation("500", R.string.txt_unexpected_error);

    public StatusResponseEmailConfirmation(String code, int resId) {
        super(code, resId);
    }
}
