/*
 * Adds "200" success and "201" error presets to the lab result statuses. As a subclass, it also
 * exposes the "MW-" presets declared in StatusMyLabResultBaseResponse.
 */
package com.soltezo.quest.responses.status;

import com.talrovio.R;

public class StatusMyLabResultResponse extends StatusMyLabResultBaseResponse {


    public static StatusMyLabResultResponse STAT_GENERAL = new StatusMyLabResultResponse(
            "200", R.string.stat_success);
    public static StatusMyLabResultResponse STAT_ERROR = new StatusMyLabResultResponse(
            "201", R.string.txt_unexpected_error);

    public StatusMyLabResultResponse(String code, int resId) {
        super(code, resId);
    }


}
