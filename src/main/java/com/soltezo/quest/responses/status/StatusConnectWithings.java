/*
 * Holds the four codes of this connect call as shared Status instances; "200" gives stat_success,
 * and every other code, numeric "201" or prefixed "J-10057" and "J-10058", gives
 * stat_unable_to_verify.
 */
package com.soltezo.quest.responses.status;

import com.talrovio.R;

/**
 * Status class for ConnectWithingsResponse
 */

public class StatusConnectWithings extends Status {

    public static StatusConnectWithings STAT_SUCCESS = new StatusConnectWithings("200", R.string.stat_success);
    public static StatusConnectWithings STAT_ERROR = new StatusConnectWithings("201", R.string.stat_unable_to_verify);
    /**
     * Prefixed codes like this fit beside numeric ones because Status stores the code as a String.
     */
    public static StatusConnectWithings STAT_J_10057 = new StatusConnectWithings("J-10057", R.string.stat_unable_to_verify);
    public static StatusConnectWithings STAT_J_10058 = new StatusConnectWithings("J-10058", R.string.stat_unable_to_verify);
    // 200,201,J-10057,J-10058
    public StatusConnectWithings(String sCode, int message) {
        super(sCode, message);
    }

}
