/*
 * Five shared Status instances cover this disconnect call: "200" maps to stat_success, while
 * "201", "J-10059", "J-10060" and "W-10001" all map to txt_unexpected_error.
 */
package com.soltezo.quest.responses.status;

import com.talrovio.R;

/**
 * Status class for DisConnectWithingsResponse
 */

public class StatusDisConnectWithings extends Status {

    public static StatusDisConnectWithings STAT_SUCCESS = new StatusDisConnectWithings("200", R.string.stat_success);
    public static StatusDisConnectWithings STAT_ERROR = new StatusDisConnectWithings("201", R.string.txt_unexpected_error);
    public static StatusDisConnectWithings STAT_J_10059 = new StatusDisConnectWithings("J-10059", R.string.txt_unexpected_error);
    public static StatusDisConnectWithings STAT_J_10060 = new StatusDisConnectWithings("J-10060", R.string.txt_unexpected_error);
    /**
     * This "W-" prefixed code carries the same message as the "J-" codes above, so getMessage does
     * not separate them.
     */
    public static StatusDisConnectWithings STAT_W_10001 = new StatusDisConnectWithings("W-10001", R.string.txt_unexpected_error);
    // 200, 201,J-10059,J-10060
    public StatusDisConnectWithings(String sCode, int message) {
        super(sCode, message);
    }
}
