/*
 * Holds two preset password reset statuses. Success uses code "0" while failure uses "201", and
 * both are passed to Status with their string resources.
 */
package com.soltezo.quest.responses.status;

import com.talrovio.R;

public class StatusPasswordReset extends Status {

    public static StatusPasswordReset STAT_SUCCESS = new StatusPasswordReset("0",
            R.string.txt_success);

    public static StatusPasswordReset STAT_FAIL = new StatusPasswordReset(
            "201", R.string.txt_unexpected_error);


    public StatusPasswordReset(String code, int resId) {
        super(code, resId);
    }


}
