/*
 * Carries a possibly null sync throwable with its unsuccessful sync count.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

data class DelayedOnboardingSyncError(
    val throwable: Throwable?,
    val unsuccessfulSyncCount: Int
)
