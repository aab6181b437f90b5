package com.telrofen.welcome_sdk.ui.id_capture

/**
 * How the ID capture screen is set up: whether it shows its close button, uses the age-assurance
 * wording, and shows the capture tooltip.
 */
data class CaptureUIConfigs(
    val showCloseButton: Boolean = true,
    val isAgeAssuranceUXEnabled: Boolean = false,
    val isTooltipEnabled: Boolean = false,
)
