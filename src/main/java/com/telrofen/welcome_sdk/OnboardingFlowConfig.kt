/*
 * Empty deprecated class and builder whose annotations redirect callers to FlowConfig and
 * FlowConfig.Builder.
 */
package com.telrofen.welcome_sdk

@Deprecated("Replace with FlowConfig", ReplaceWith("FlowConfig", "com.telrofen.welcome_sdk.FlowConfig"))
class OnboardingFlowConfig {

    @Deprecated("Replace with FlowConfig.Builder", ReplaceWith("Builder", "com.telrofen.welcome_sdk.FlowConfig.Builder"))
    class Builder
}
