/*
 * Event handler that drops every PermissionOnboardingEvent by returning Unit, so preview content
 * runs without any side effects.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent

/**
 * Swallows events emitted from the preview.
 */
internal object PreviewPermissionRationaleEventHandler : (PermissionOnboardingEvent) -> Unit {
    override fun invoke(event: PermissionOnboardingEvent) = Unit
}
