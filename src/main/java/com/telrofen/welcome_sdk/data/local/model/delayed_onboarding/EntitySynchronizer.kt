package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import io.reactivex.Completable
import io.reactivex.Single

internal interface EntitySynchronizer<SyncResult> {

    val isSynced: Boolean

    fun syncFunction(): Single<out SyncResult>

    fun saveFunction(result: SyncResult): Completable

    // Completes right away when already synced; otherwise fetches the result and saves it.
    fun sync(): Completable {
        return if (isSynced) {
            Completable.complete()
        } else {
            syncFunction()
                .flatMapCompletable { saveFunction(it) }
        }
    }
}
