/*
 * Plain holder of one onboarding record's fields; every property has a default, so it can be built
 * without arguments.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.sync

class OnboardingRecord(
    val id : Long = 0L,
    val timestamp : Long = 0L,
    val score : Double = 0.0,
    val isActive : Boolean = false,
    val isPending : Boolean = false,
    val label : String = "",
    val isRetry : Boolean = false,
    val note : String = "",
    val extra: String = ""
)
