/*
 * Defines the sealed set of events for permission onboarding, so a when over them can cover every
 * case without an else branch.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.event

internal sealed interface PermissionOnboardingEvent {
    object OnIntroAllowPermissionClicked: PermissionOnboardingEvent
    object OnIntroDoNotAllowPermissionClicked: PermissionOnboardingEvent
    object OnIntroLearnMoreClicked: PermissionOnboardingEvent
    object OnLearnMoreAllowPermissionClicked: PermissionOnboardingEvent
    object OnQuitClicked: PermissionOnboardingEvent
    object OnAcceptRationaleClicked: PermissionOnboardingEvent
    object OnOpenSystemSettingsClicked: PermissionOnboardingEvent
    /**
     * This is the only event that carries data; as a data class, two results with the same granted
     * value are equal.
     */
    data class OnPermissionResult(val granted: Boolean) : PermissionOnboardingEvent
}
