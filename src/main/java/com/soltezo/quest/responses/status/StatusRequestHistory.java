/*
 * Holds two preset request-history statuses: "200" mapped to the success text and "201" mapped to
 * the unexpected-error text.
 */
package com.soltezo.quest.responses.status;

import com.talrovio.R;

public class StatusRequestHistory extends Status {

    public static StatusRequestHistory STAT_GENERAL = new StatusRequestHistory(
            "200", R.string.stat_success);
    public static StatusRequestHistory STAT_ERROR = new StatusRequestHistory(
            "201", R.string.txt_unexpected_error);


    public StatusRequestHistory(String code, int resId) {
        super(code, resId);
    }


}
