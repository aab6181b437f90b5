package com.telrofen.welcome_sdk.commons

import com.telrofen.welcome_sdk.modules.RecordModule
import io.reactivex.Completable
import io.reactivex.subjects.BehaviorSubject

/**
 * Which capture steps of the session have finished, so a later step can wait for the ones it needs
 * (process ID waits for both ID sides).
 */
object AppUtils {

    private val recorded = BehaviorSubject.createDefault<Set<RecordModule>>(emptySet())

    /** Marks the steps as finished, when the returned Completable runs. */
    @JvmStatic
    fun recordModules(modules: List<RecordModule>): Completable = Completable.fromAction {
        synchronized(recorded) { recorded.onNext(recorded.value.orEmpty() + modules) }
    }

    /** Completes once every one of the steps has finished. */
    @JvmStatic
    fun waitForModules(modules: List<RecordModule>): Completable =
        recorded.filter { it.containsAll(modules) }.firstOrError().ignoreElement()

    /** Forgets the finished steps (a new session starts). */
    @JvmStatic
    fun clearState() {
        synchronized(recorded) { recorded.onNext(emptySet()) }
    }
}
