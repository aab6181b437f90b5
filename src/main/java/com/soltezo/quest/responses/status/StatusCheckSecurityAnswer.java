/*
 * Pairs each code a security-answer check can return with the string resource shown for it, as
 * shared Status instances. Codes "1", "4", "6" and "7" all resolve to txt_answer_mismatch, so
 * several distinct failures give one message.
 */
package com.soltezo.quest.responses.status;

import com.talrovio.R;

/**
 * Status class for CheckSecurityAnswerResponse
 */

public class StatusCheckSecurityAnswer extends Status {

    public static StatusCheckSecurityAnswer STAT_SUCCESS = new StatusCheckSecurityAnswer("0", R.string.stat_success);
    public static StatusCheckSecurityAnswer STAT_ERROR = new StatusCheckSecurityAnswer("1", R.string.txt_answer_mismatch);
    /**
     * Code "2" is the only failure below 100 that shows txt_unableto_process rather than the
     * mismatch text.
     */
    public static StatusCheckSecurityAnswer STAT_NOTFOUND = new StatusCheckSecurityAnswer("2", R.string.txt_unableto_process);
    public static StatusCheckSecurityAnswer STAT_INCOMPLETE = new StatusCheckSecurityAnswer("4", R.string.txt_answer_mismatch);
    public static StatusCheckSecurityAnswer STAT_FIELD_VALIDATION_ERROR = new StatusCheckSecurityAnswer("6", R.string.txt_answer_mismatch);
    public static StatusCheckSecurityAnswer STAT_MATCH_ERROR = new StatusCheckSecurityAnswer("7", R.string.txt_answer_mismatch);
    /**
     * Code "9" alone maps to txt_account_locked_new; codes "101" to "104" below fall back to
     * txt_unexpected_error.
     */
    public static StatusCheckSecurityAnswer STAT_ACCLOCKED = new StatusCheckSecurityAnswer("9", R.string.txt_account_locked_new);
    public static StatusCheckSecurityAnswer APP_INCOMPLETE = new StatusCheckSecurityAnswer("101", R.string.txt_unexpected_error);
    public static StatusCheckSecurityAnswer APP_NOTFOUND = new StatusCheckSecurityAnswer("102", R.string.txt_unexpected_error);
    public static StatusCheckSecurityAnswer APP_FAILURE = new StatusCheckSecurityAnswer("103", R.string.txt_unexpected_error);
    public static StatusCheckSecurityAnswer APP_FAILURE1 = new StatusCheckSecurityAnswer("104", R.string.txt_unexpected_error);

    /**
     * 0 1 2 4 6 7 9 101 102 103 104
     */
    public StatusCheckSecurityAnswer(String sCode, int message) {
        super(sCode, message);
    }
}
