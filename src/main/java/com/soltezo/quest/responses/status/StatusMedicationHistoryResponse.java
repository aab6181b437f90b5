/*
 * Holds two preset medication history statuses: "200" with the success message and "400" with the
 * unexpected-error message, both passed to Status.
 */
package com.soltezo.quest.responses.status;

import com.talrovio.R;

public class StatusMedicationHistoryResponse extends Status {
    public static StatusMedicationHistoryResponse STAT_GENERAL = new StatusMedicationHistoryResponse(
            "200", R.string.stat_success);
    public static StatusMedicationHistoryResponse STAT_ERROR = new StatusMedicationHistoryResponse(
            "400", R.string.txt_unexpected_error);


    public StatusMedicationHistoryResponse(String code, int resId) {
        super(code, resId);
    }


}
