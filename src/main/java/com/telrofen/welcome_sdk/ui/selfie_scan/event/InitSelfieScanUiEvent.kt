/*
 * Declares the events the selfie-scan start-up flow reacts to: the camera permission outcome and
 * leaving the tutorial.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.event

sealed interface InitSelfieScanUiEvent {
    object PermissionGranted : InitSelfieScanUiEvent
    object PermissionDenied : InitSelfieScanUiEvent
    object ContinueFromTutorial : InitSelfieScanUiEvent
}
