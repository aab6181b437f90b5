/*
 * Turns WorkManager's LiveData of WorkInfo for one id into a cold RxJava Observable. observeState
 * builds a query for that id across all six WorkInfo states. Each subscription attaches its own
 * forever-observer that wraps StateObserver, and that observer is detached when the subscription
 * is disposed or terminates.
 */
package com.telrofen.welcome_sdk.commons.services

import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.util.UUID

internal object WorkManagerObserver {

    @JvmStatic
    fun observeState(
        manager: WorkManager,
        uuid: UUID
    ): Observable<WorkInfo> {
        // Lists every WorkInfo.State value, so no state of this work is filtered out by the query.
        val query = WorkQuery.Builder.fromIds(mutableListOf(uuid))
            .addStates(
                listOf(
                    WorkInfo.State.ENQUEUED,
                    WorkInfo.State.RUNNING,
                    WorkInfo.State.SUCCEEDED,
                    WorkInfo.State.BLOCKED,
                    WorkInfo.State.FAILED,
                    WorkInfo.State.CANCELLED
                )
            )
            .build()

        // create runs its block once per subscriber, so each subscription gets its own LiveData
        // observer.
        return Observable.create { emitter ->
            observeStates(manager, query, uuid, emitter)
        }
    }

    private fun observeStates(
        manager: WorkManager,
        query: WorkQuery,
        uuid: UUID,
        emitter: ObservableEmitter<WorkInfo>
    ) {
        val liveData = manager.getWorkInfosLiveData(query)
        val observer = Observer(StateObserver(emitter, uuid))
        // observeForever is not bound to a lifecycle and must be called on the main thread, so
        // subscription has to happen there.
        liveData.observeForever(observer)
        // Runs on dispose and after onComplete or onError. Without it the observer would stay
        // registered forever.
        emitter.setCancellable { liveData.removeObserver(observer) }
    }
}
