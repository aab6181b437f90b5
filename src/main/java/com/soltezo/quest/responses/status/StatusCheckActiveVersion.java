/*
 * Holds two shared Status instances for codes "200" and "201"; both carry
 * R.string.txt_username_send, so getMessage returns the same resource id whichever code arrives.
 */
package com.soltezo.quest.responses.status;

import com.talrovio.R;

/**
 * Status class for CheckActiveVersionResponse
 */

public class StatusCheckActiveVersion extends Status {

    public static StatusCheckActiveVersion STAT_GOT_ACTIVE_VERSION_SUCCESS = new StatusCheckActiveVersion("200", R.string.txt_username_send);
    public static StatusCheckActiveVersion STAT_GOT_ACTIVE_VERSION_FAIL = new StatusCheckActiveVersion("201", R.string.txt_username_send);

    /**
     * 200 and 201
     */
    public StatusCheckActiveVersion(String sCode, int message) {
        super(sCode, message);
    }
}
