/*
 * Reduces a list of delayed-onboarding entities to a pair of counts: the list size, and the
 * captured offset minus that size.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity

internal class SyncDelayedOnboardingHandlerSyncResultsLambda(
    private val offset: Int,

    ) : Function1<List<DelayedOnboardingEntity>, Pair<Int, Int>> {
    override fun invoke(list: List<DelayedOnboardingEntity>): Pair<Int, Int> {
        return summarize(list)
    }

    private fun summarize(list: List<DelayedOnboardingEntity>): Pair<Int, Int> {
        val value = list.size
        // For example, an offset of 5 and a list of 3 gives (2, 3). A list longer than the offset
        // makes the first value negative.
        return Pair(offset - value, value)

    }
}
