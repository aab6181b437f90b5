/*
 * Converts validation module lists to comma-separated enum names and back.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import com.telrofen.welcome_sdk.OnboardingValidationModule

object ModuleListConverter {
    @JvmStatic
    fun joinModuleNames(list: List<OnboardingValidationModule>) =
        list.joinToString(",") { it.name }

    /**
     * Blank input yields an empty list; any unknown name makes valueOf throw
     * IllegalArgumentException.
     */
    @JvmStatic
    fun parseModuleNames(claims: String): List<OnboardingValidationModule> =
        if (claims.isBlank()) emptyList() else claims.split(",").map { OnboardingValidationModule.valueOf(it) }
}
