/*
 * Holds two preset pharmacy response statuses: "200" with the success text and "201" with the
 * unexpected-error text, both passed to Status.
 */
package com.soltezo.quest.responses.status;

import com.talrovio.R;

public class StatusPharmacyResponse extends Status {

    public static StatusPharmacyResponse STAT_SUCCESS = new StatusPharmacyResponse(
            "200", R.string.txt_success);

    public static StatusPharmacyResponse STAT_FAIL = new StatusPharmacyResponse(
            "201", R.string.txt_unexpected_error);




    public StatusPharmacyResponse(String code, int resId) {
        super(code, resId);
    }


}
