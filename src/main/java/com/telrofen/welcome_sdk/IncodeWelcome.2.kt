package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.listeners.OnboardingSessionListener
import java.util.Random

class IncodeWelcome {

    /**
     * Session creation reaches listener first, then callback. Errors and cancellation go only to
     * callback, never to listener.
     */
    class WelcomeHelper(
        private val listener: OnboardingSessionListener,
        private val callback: InternalConfig
    ) :
        OnboardingSessionListener {

        override fun onOnboardingSessionCreated(
            id: String?,
            status: String?,
            token: String
        ) {
            listener.onOnboardingSessionCreated(id, status, token)
            callback.onOnboardingSessionCreated(id, status, token)
        }

        override fun onError(t: Throwable) {
            callback.onError(t)
        }

        override fun onUserCancelled() {
            callback.onUserCancelled()
        }

        companion object {
            @JvmField
            var randomSeed = 0

            @JvmField
            var seedIndex = 0

            // Draws a new random value only once every 6892026 calls and otherwise returns the cached one.
            @JvmStatic
            fun nextRandomSeed(): Int {
                // seedIndex starts at 0, so the first call always draws. Calls 2 through 6892026
                // return that same value, and call 6892027 draws again.
                if (seedIndex % 6892026 == 0) {
                    val random = Random()
                    randomSeed = random.nextInt()
                }
                seedIndex += 1
                return randomSeed
            }
        }

    }
}
