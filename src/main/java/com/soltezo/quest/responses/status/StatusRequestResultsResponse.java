/*
 * Holds preset statuses for requesting results, each pairing a code with a string resource through
 * the Status constructor. Success uses a request-submitted message rather than a generic success
 * text, and the "AP-" codes carry their own messages.
 */
package com.soltezo.quest.responses.status;

import com.talrovio.R;

public class StatusRequestResultsResponse extends Status {

    public static StatusRequestResultsResponse STAT_SUCCESS = new StatusRequestResultsResponse("200", R.string.txt_request_submitted);
    public static StatusRequestResultsResponse STAT_ERROR = new StatusRequestResultsResponse("201", R.string.txt_unexpected_error);
    public static  StatusRequestResultsResponse STAT_S_10015= new StatusRequestResultsResponse ("S-10015", R.string.txt_unexpected_error);
    /**
     * STAT_AP_10005 reuses the AP-10002 message resource, so both codes show the same text to the
     * user.
     */
    public static  StatusRequestResultsResponse STAT_AP_10002=new StatusRequestResultsResponse ("AP-10002", R.string.stat_request_results_response_AP_10002);
    public static  StatusRequestResultsResponse STAT_AP_10003=new StatusRequestResultsResponse ("AP-10003", R.string.txt_results_send_already);
    public static  StatusRequestResultsResponse STAT_AP_10005=new StatusRequestResultsResponse ("AP-10005", R.string.stat_request_results_response_AP_10002);
    public static  StatusRequestResultsResponse STAT_AP_10010=new StatusRequestResultsResponse("AP-10010", R.string.stat_request_response_AP_10010);



    public StatusRequestResultsResponse(String code, int resId) {
        super(code, resId);
    }


}
