/*
 * Process-wide result bus. publish pushes each BaseResult into one PublishSubject, and
 * observeResults returns a hidden view of it, so subscribers receive only results published after
 * they subscribe. tickA and tickB start at 1 and 6, and each step keeps tickB even and tickA odd.
 * With those parities, none of the throw branches in init, publish or observeResults is reached.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.results.BaseResult
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object ModuleResultsBus {
    private var tickA: Int = 1
    private val subject: PublishSubject<BaseResult> = PublishSubject.create()
    private var tickB: Int = 0

    init {
        val step = tickA + 5
        tickB = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    @JvmStatic
    fun publish(result: BaseResult) {
        val entryStep = tickB + 5
        tickA = entryStep % 128
        subject.onNext(result)
        val exitStep = tickA + 5
        tickB = exitStep % 128
        if (exitStep % 2 != 0) {
            throw NullPointerException()
        }
    }

    @JvmStatic
    fun observeResults(): Observable<out BaseResult> {
        val step = tickB + 27
        tickA = step % 128
        if (step % 2 == 0) {
            subject.hide()
            throw NullPointerException()
        }
        val observable: Observable<BaseResult> = subject.hide()
        return observable
    }
}
