/*
 * Defines a deferred sync job as three steps (a skip check, fetching a result, then syncing it),
 * which clearPending chains by default into one Completable.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import io.reactivex.Completable
import io.reactivex.Single

interface DelayedSyncTask<SyncResult> {
    fun hasNothingToSync(): Boolean

    fun fetchResult(): Single<out SyncResult>

    fun performSync(result: SyncResult): Completable

    fun clearPending(): Completable = DelayedSyncFlow.runSync(this)

    object DelayedSyncFlow {

        @JvmStatic
        fun <SyncResult> runSync(task: DelayedSyncTask<SyncResult>): Completable {
            // When there is nothing to sync, fetchResult is never called and the Completable
            // finishes at once.
            return if (task.hasNothingToSync()) {
                Completable.complete()
            } else {
                task.fetchResult().flatMapCompletable {
                    task.performSync(it)
                }
            }
        }
    }
}
