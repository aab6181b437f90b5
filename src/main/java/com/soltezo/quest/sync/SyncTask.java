package com.soltezo.quest.sync;

import java.util.ArrayList;
import java.util.List;

/**
 * One run of a sync type and the requests it sent.
 */
public class SyncTask {

    private final int serviceId;
    private final List<SyncRequest> requests = new ArrayList<SyncRequest>();

    public SyncTask(int serviceId) {
        this.serviceId = serviceId;
    }

    public int getServiceId() {
        return serviceId;
    }

    public List<SyncRequest> getRequests() {
        return requests;
    }
}
