/*
 * Holds two preset physician statuses: "200" for success and "201" for failure, each paired with
 * its string resource.
 */
package com.soltezo.quest.responses.status;

import com.talrovio.R;

public class StatusPhysician extends Status {

    public static StatusPhysician STAT_SUCCESS = new StatusPhysician(
            "200", R.string.txt_success);

    public static StatusPhysician STAT_FAIL = new StatusPhysician(
            "201", R.string.txt_unexpected_error);




    public StatusPhysician(String code, int resId) {
        super(code, resId);
    }


}
