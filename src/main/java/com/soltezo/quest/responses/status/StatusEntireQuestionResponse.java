/*
 * Maps the codes of this question response to string resources through six shared Status
 * instances. Only "0" resolves to stat_success; "1" and the application codes "101" to "104" all
 * resolve to txt_unexpected_error.
 */
package com.soltezo.quest.responses.status;

import com.talrovio.R;

/**
 * Status class for EntireQuestionResponse
 */

public class StatusEntireQuestionResponse extends Status {

    public static StatusEntireQuestionResponse STAT_SUCCESS = new StatusEntireQuestionResponse("0", R.string.stat_success); // success
    public static StatusEntireQuestionResponse STAT_FAIL = new StatusEntireQuestionResponse("1", R.string.txt_unexpected_error); // failed
    /**
     * The four 10x instances differ only in their code string, so getMessage returns the same id
     * for each of them.
     */
    public static StatusEntireQuestionResponse APP_INCOMPLETE = new StatusEntireQuestionResponse("101", R.string.txt_unexpected_error); // application error: failed
    public static StatusEntireQuestionResponse APP_NOTFOUND = new StatusEntireQuestionResponse("102", R.string.txt_unexpected_error); // application error: not found
    public static StatusEntireQuestionResponse APP_FAILURE = new StatusEntireQuestionResponse("103", R.string.txt_unexpected_error); // application error
    public static StatusEntireQuestionResponse APP_FAILURE1 = new StatusEntireQuestionResponse("104", R.string.txt_unexpected_error); // application error

    /**
     * 0 1 101 102 103 104
     */
    public StatusEntireQuestionResponse(String sCode, int message) {
        super(sCode, message);
    }

}
