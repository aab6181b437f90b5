/*
 * Declares the user actions the running selfie-scan screen reacts to.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.event

sealed interface SelfieScanUiEvent {
    object ManualCaptureClicked : SelfieScanUiEvent
    object CloseClicked : SelfieScanUiEvent
}
