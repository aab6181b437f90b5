package com.soltezo.quest.events;

/**
 * Told when a request's status changes.
 */
public interface AppEventListener {
    void updateRequestStatus(int requestCode);
}
