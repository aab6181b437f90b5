package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.config_pair

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity

/**
 * Pairs a SessionConfigEntity with its DelayedOnboardingEntity.
 */
data class SessionConfigAndDelayedOnboarding(
    val sessionConfig: SessionConfigEntity,
    val delayedOnboarding: DelayedOnboardingEntity
)
