/*
 * Turns a two-Long pair into a new DelayedOnboardingEntity through the single shared INSTANCE:
 * invoke casts its argument to Pair<Long, Long> and passes it to createEntity. flagA and flagB are
 * companion counters that invoke, createEntity and the companion init each step modulo 128; none
 * of them feeds a value into the entity.
 */
package com.telrofen.welcome_sdk.data.local.repository

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity
import kotlin.jvm.internal.Lambda

internal class SetDelayedOnboardingEntityFunction internal constructor() : Lambda<Any?>(1), Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        val remainder = 2 % 2
        val next = flagA + 29
        flagB = next % 128
        val parity = next % 2
        val entity = createEntity(p1 as Pair<Long, Long>)
        val after = flagA + 61
        flagB = after % 128
        val afterParity = after % 2
        return entity
    }

    companion object {
        private var flagA = 1

        @JvmField
        val INSTANCE = SetDelayedOnboardingEntityFunction()
        private var flagB = 0

        init {
            val i = flagA + 15
            flagB = i % 128
            if (i % 2 != 0) {
                val trap = 58 / 0
            }
        }

        private fun createEntity(pair: Pair<Long, Long>): DelayedOnboardingEntity {
            val remainder = 2 % 2
            val (firstValue, secondValue) = pair
            // Only the two pair values come from the caller; the first field is fixed at 0L, both
            // flags start false and the last field is null.
            val entity = DelayedOnboardingEntity(0L, firstValue, secondValue, false, false, null)
            val next = flagB + 25
            flagA = next % 128
            val parity = next % 2
            return entity
        }
    }
}
