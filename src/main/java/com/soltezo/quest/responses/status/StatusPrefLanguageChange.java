/*
 * Holds two preset statuses for changing the preferred language. The fields are declared final, so
 * these references cannot be reassigned, unlike the presets in the other status classes shown.
 */
package com.soltezo.quest.responses.status;

import com.talrovio.R;

public class StatusPrefLanguageChange extends Status {

    public static final StatusPrefLanguageChange STAT_GENERAL = new StatusPrefLanguageChange(
            "200", R.string.stat_success);
    public static final StatusPrefLanguageChange STAT_ERROR = new StatusPrefLanguageChange(
            "201", R.string.txt_unexpected_error);


    public StatusPrefLanguageChange(String code, int resId) {
        super(code, resId);
    }


}
