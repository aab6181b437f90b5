/*
 * Defines a closed set of argument-less UI events as singleton objects of a sealed interface, so a
 * when over them can be checked as exhaustive.
 */
package com.telrofen.welcome_sdk.ui.id_capture.event

sealed interface IdCaptureUiEvent {
    object CloseClicked : IdCaptureUiEvent
    object HelpClicked : IdCaptureUiEvent
    object HelpCloseClicked : IdCaptureUiEvent
    object HelpScanClicked : IdCaptureUiEvent
    object HelpManualScanClicked : IdCaptureUiEvent
    object ContinueClicked : IdCaptureUiEvent
    object ScanTheFrontClicked : IdCaptureUiEvent
    object RetryClicked : IdCaptureUiEvent
    object RetakeScanClicked : IdCaptureUiEvent
    object ScanTheBackClicked : IdCaptureUiEvent
    object ManualCaptureClicked : IdCaptureUiEvent
}
