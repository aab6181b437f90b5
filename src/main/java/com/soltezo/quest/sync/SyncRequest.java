package com.soltezo.quest.sync;

import com.soltezo.quest.requests.BaseRequestData;

/**
 * A request a sync sent: whether it completed and how many times it was tried.
 */
public class SyncRequest {

    private final BaseRequestData requestData;
    private boolean completed;
    private int retryCount;

    public SyncRequest(BaseRequestData requestData) {
        this.requestData = requestData;
    }

    public BaseRequestData getRequestData() {
        return requestData;
    }

    public boolean isCompleted() {
        return completed;
    }

    void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public int getRetryCount() {
        return retryCount;
    }

    void countTry() {
        retryCount++;
    }
}
