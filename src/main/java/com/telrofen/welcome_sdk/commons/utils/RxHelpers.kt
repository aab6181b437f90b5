/*
 * Provides reusable RxJava callbacks for subscriptions that need no handling of completion or
 * emitted values. It also builds error consumers that report a failure to an optional onboarding
 * listener and then log it through Timber.
 */
package com.telrofen.welcome_sdk.commons.utils

import com.telrofen.welcome_sdk.IncodeWelcome
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import timber.log.Timber

internal class RxHelpers {

    companion object {

        @JvmField
        val cancelAction = Action { doNothing() }

        @JvmField
        val ignoreConsumer = Consumer<Any> { ignoreValue(it) }

        @JvmStatic
        fun errorConsumer(listener: IncodeWelcome.OnboardingListener?) =
            consumerFor(listener)

        @JvmStatic
        fun consumerFor(listener: IncodeWelcome.OnboardingListener?) =
            Consumer<Throwable> { notifyError(listener, it) }

        private fun doNothing() = Unit

        private fun ignoreValue(t: Any) = Unit

        /**
         * A null listener skips notification, but the error is still logged.
         */
        private fun notifyError(listener: IncodeWelcome.OnboardingListener?, t: Throwable) {
            listener?.onError(t)
            Timber.e(t)
        }
    }
}
