/*
 * Holds two preset lockout statuses, "200" for success and "201" for failure; the failure preset
 * shows the middleware-lock message instead of a generic error.
 */
package com.soltezo.quest.responses.status;

import com.talrovio.R;

public class StatusLockout extends Status {

    public static StatusLockout STAT_SUCCESS = new StatusLockout("200",
            R.string.txt_success);

    public static StatusLockout STAT_FAIL = new StatusLockout(
            "201", R.string.txt_middleware_lock);


    public StatusLockout(String code, int resId) {
        super(code, resId);
    }


}
