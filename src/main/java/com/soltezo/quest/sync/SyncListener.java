package com.soltezo.quest.sync;

/**
 * A screen that waits for background syncs (SyncManager) as well as for its own answers.
 */
public interface SyncListener extends ResponseListener {
}
