/*
 * Error callback for workflow fetching that logs the Throwable with Timber and hands it to the
 * optional FetchWorkflowListener. Its companion also holds a cached random integer and two
 * functions that return zero.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.listeners.FetchWorkflowListener
import java.util.Random
import kotlin.jvm.internal.Lambda
import timber.log.Timber

class IncodeWelcomeFlags(
    private val listener: FetchWorkflowListener?
) : Lambda<Unit>(1), Function1<Throwable, Unit> {

    companion object {
        private var randomValue: Int = 0
        private var callCount: Int = 0

        @JvmStatic
        fun getRandomValue(): Int {
            // The first call and every 8131711th call after it draw a new Random().nextInt(). The
            // calls between return the stored value.
            if (callCount++ % 8131711 == 0) randomValue = Random().nextInt()
            return randomValue
        }

        // Seeds of the obfuscated build's hidden routes: not mapped here (DEVELOPERS.md); return 0.
        @JvmStatic
        fun currentFlag(): Int = 0

        /**
         * Returns 0 on every call, like currentFlag.
         */
        @JvmStatic
        fun dispatchSeed(): Int = 0
    }

    override fun invoke(o: Throwable) = handleFetchError(o)

    /**
     * With a null listener the error is only logged.
     */
    private fun handleFetchError(e: Throwable) {
        Timber.e(e, "Couldn't fetch workflows")
        listener?.onError(e)
    }
}
