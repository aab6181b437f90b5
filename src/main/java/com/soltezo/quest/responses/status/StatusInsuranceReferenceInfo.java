/*
 * Holds two preset insurance-reference-info statuses, success "200" and failure "201", each
 * passing a code string and an Android string resource id to Status.
 */
package com.soltezo.quest.responses.status;

import com.talrovio.R;

public class StatusInsuranceReferenceInfo extends Status {

    public static StatusInsuranceReferenceInfo STAT_SUCCESS = new StatusInsuranceReferenceInfo(
            "200", R.string.txt_success);

    public static StatusInsuranceReferenceInfo STAT_FAIL = new StatusInsuranceReferenceInfo(
            "201", R.string.txt_unexpected_error);




    public StatusInsuranceReferenceInfo(String code, int resId) {
        super(code, resId);
    }


}
