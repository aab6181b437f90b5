package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.config_pair

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfigEntity

/**
 * Pairs a FlowConfigEntity with its DelayedOnboardingEntity.
 */
data class FlowConfigAndDelayedOnboarding(
    val flowConfig: FlowConfigEntity,
    val delayedOnboarding: DelayedOnboardingEntity
)
