/*
 * Holds preset logout response statuses. Success is "0" and the other codes cover error, failure,
 * not-found and the 101 to 104 group, each paired with a string resource through the Status
 * constructor.
 */
package com.soltezo.quest.responses.status;

import com.talrovio.R;

public class StatusLoutoutResponse extends Status  {

    public static StatusLoutoutResponse STAT_SUCCESS        = new StatusLoutoutResponse("0",R.string.stat_success);
    /**
     * Every non-success preset here maps to the unexpected-error message, so only the code string
     * tells them apart.
     */
    public static StatusLoutoutResponse STAT_ERROR          = new StatusLoutoutResponse("1",R.string.txt_unexpected_error);
    public static StatusLoutoutResponse STAT_FAILURE        = new StatusLoutoutResponse("2",R.string.txt_unexpected_error);
    public static StatusLoutoutResponse STAT_NOTFOUND       = new StatusLoutoutResponse("3", R.string.txt_unexpected_error);
    public static StatusLoutoutResponse STAT_APP_INCOMPLETE = new StatusLoutoutResponse("101",R.string.txt_unexpected_error);
    public static StatusLoutoutResponse STAT_APP_NOTFOUND   = new StatusLoutoutResponse("102",R.string.txt_unexpected_error);
    public static StatusLoutoutResponse STAT_APP_FAILURE    = new StatusLoutoutResponse("103",R.string.txt_unexpected_error);
    public static StatusLoutoutResponse STAT_APP_FAILURE1   = new StatusLoutoutResponse("104",R.string.txt_unexpected_error);

    public  StatusLoutoutResponse(String code, int resId) {
        super(code, resId);
    }
}
