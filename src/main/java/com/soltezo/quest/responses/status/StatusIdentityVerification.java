/*
 * Maps the codes of this identity-verification call to string resources through nine shared Status
 * instances. The codes mix plain numbers ("200", "201") with prefixed ones such as "J-10046" and
 * "KBA-10007", so each is held as a String.
 */
package com.soltezo.quest.responses.status;

import com.talrovio.R;

/**
 * Status class for IdentityVerificationResponse
 */

public class StatusIdentityVerification extends Status {

    public static StatusIdentityVerification STAT_SUCCESS = new StatusIdentityVerification("200", R.string.stat_success); // success
    /**
     * Request and response errors both show txt_unableto_process, as does "201" below.
     */
    public static StatusIdentityVerification STAT_REQERROR = new StatusIdentityVerification("J-10046", R.string.txt_unableto_process); // request error
    public static StatusIdentityVerification STAT_RESERROR = new StatusIdentityVerification("J-10048", R.string.txt_unableto_process); // response error
    /**
     * KBA-10012 shares stat_unable_to_verify with KBA-10007 further down.
     */
    public static StatusIdentityVerification STAT_UNABLE_LOCATE = new StatusIdentityVerification("KBA-10012", R.string.stat_unable_to_verify); // unable to locate identity
    public static StatusIdentityVerification STAT_FAIL = new StatusIdentityVerification("201", R.string.txt_unableto_process); // unexpected error
    /**
     * KBA-10009, KBA-10008 and KBA-10016 each get a resource that no other code in this class
     * uses.
     */
    public static StatusIdentityVerification STAT_WAIT_HOUR = new StatusIdentityVerification("KBA-10009", R.string.stat_entire_wait_error); // Error during add challenge KBA
    public static StatusIdentityVerification STAT_ATTEMPT_FAILED = new StatusIdentityVerification("KBA-10008", R.string.txt_hippa_answer_mismatch); //Attempt failed to verify the answer

    public static StatusIdentityVerification STAT_UNABLE_TO_VERIFY = new StatusIdentityVerification("KBA-10007", R.string.stat_unable_to_verify); // Error in verifying loggedIn users identity
    public static StatusIdentityVerification STAT_KBA_EXPIRED = new StatusIdentityVerification("KBA-10016", R.string.stat_kba_expired_message);

    /**
     * 200,201,KBA-10008,KBA-10009,KBA-10016,KBA-10012,KBA-10007,J-10046,J-10048
     */
    public StatusIdentityVerification(String sCode, int message) {
        super(sCode, message);
    }

}
