/*
 * State of the selfie screen: the current step, which starts at the tutorial, and whether the
 * footer is shown, which it is by default.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.state

internal data class SelfieModuleUiState(
    val step: SelfieScanStep = SelfieScanStep.SelfieScanTutorial,
    val showFooter: Boolean = true
)
