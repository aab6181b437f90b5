/*
 * Deprecated classes with no members. Their annotations point callers to FlowConfig or
 * SessionConfig and their builders.
 */
package com.telrofen.welcome_sdk

@Deprecated(
    "Replace with FlowConfig or SessionConfig",
    ReplaceWith("SessionConfig", "com.telrofen.welcome_sdk.FlowConfig")
)
class OnboardingConfigV2 {
    @Deprecated(
        "Replace with FlowConfig.Builder or SessionConfig.Builder",
        ReplaceWith("Builder", "com.telrofen.welcome_sdk.FlowConfig.Builder")
    )
    class OnboardingConfigBuilderV2
}
