/*
 * Holds two preset statuses for a single medication picture: "200" for success, and the
 * non-numeric code "Error" for failure, which means codes here cannot be treated as numbers.
 */
package com.soltezo.quest.responses.status;

import com.talrovio.R;

public class StatusSingleMedicationPictureResponse extends Status{
    public static StatusSingleMedicationPictureResponse STAT_SUCCESS = new StatusSingleMedicationPictureResponse("200", R.string.stat_success);
    public static StatusSingleMedicationPictureResponse STAT_ERROR = new StatusSingleMedicationPictureResponse("Error", R.string.txt_unexpected_error);


    public StatusSingleMedicationPictureResponse(String code, int resId) {
        super(code, resId);
    }
}
