package com.soltezo.quest.sync;

import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.responses.BaseResponseData;

/**
 * Receives the answer to a request, on the main thread; screens that wait for a background sync
 * (SyncManager) are also told when a sync type finishes.
 */
public interface ResponseListener {
    default void handleResponse(ServiceResult result, BaseResponseData data) {
    }

    /**
     * A background sync of this type finished; success is false when it could not reach the server.
     */
    default void onSyncStatusChanged(int type, boolean success) {
    }
}
