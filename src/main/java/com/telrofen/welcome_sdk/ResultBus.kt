/*
 * Process-wide result bus; because it uses a PublishSubject, subscribers see only results
 * published after they subscribe.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.results.BaseResult
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlin.jvm.JvmStatic

object ResultBus {

    private var subject: PublishSubject<BaseResult> = PublishSubject.create()

    val results: Observable<BaseResult>
        get() = subject.hide()

    /**
     * Streams taken from results before a reset stay bound to the old subject and get nothing
     * more.
     */
    fun resetSubject() {
        subject = PublishSubject.create()
    }

    @JvmStatic
    fun publish(result: BaseResult) {
        subject.onNext(result)
    }
}
