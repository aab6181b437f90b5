/*
 * Holds preset lab result statuses whose codes carry an "MW-" prefix. Each preset pairs one of
 * these codes with its own message resource through the Status constructor.
 * StatusMyLabResultResponse extends this class and adds further presets.
 */
package com.soltezo.quest.responses.status;

import com.talrovio.R;

public class StatusMyLabResultBaseResponse extends Status {


    public static StatusMyLabResultBaseResponse STAT_LAB_RESULT_ERROR_CASE  = new StatusMyLabResultBaseResponse("MW-1001", R.string.unable_to_retrieve_labresults_msg);
    public static StatusMyLabResultBaseResponse STAT_LAB_RESULT_KBA_FAILED_CASE  = new StatusMyLabResultBaseResponse("MW-1002", R.string.txt_KBA_reVerifyMsg);

    /**
     * "MW-10020" differs from "MW-1002" only by a trailing digit, so the codes must be matched
     * exactly and not by prefix.
     */
    public static StatusMyLabResultBaseResponse STAT_NO_NEW_LAB_RESULTS_CASE  = new StatusMyLabResultBaseResponse("MW-10020", R.string.no_new_labresults_txt);





    public StatusMyLabResultBaseResponse(String code, int resId) {
        super(code, resId);
    }


}
