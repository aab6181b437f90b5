/*
 * Holds the selfie-scan module's UI state and exposes it as a read-only StateFlow. On construction
 * it picks the starting step (the tutorial when selfieScan.showTutorials is true, otherwise Scan)
 * and copies the footer flag from the UX configuration read from the scan settings. The UI then
 * sends events through onEvent, and only ContinueFromTutorial changes the state, by moving the
 * step to Scan.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telrofen.welcome_sdk.IncodeWelcome.ScanSettings
import com.telrofen.welcome_sdk.commons.IncodeUXConfig
import com.telrofen.welcome_sdk.commons.ScreenStateHolder
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload.ConfigCodes
import com.telrofen.welcome_sdk.ui.selfie_scan.event.InitSelfieScanUiEvent
import com.telrofen.welcome_sdk.ui.selfie_scan.state.SelfieModuleUiState
import com.telrofen.welcome_sdk.ui.selfie_scan.state.SelfieScanStep

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class InitSelfieScanViewModel(
    internalConfig: ScanSettings,
    val selfieScan: SelfieScan,
    val screenNameHolder: ScreenStateHolder
) : ViewModel() {

    private val mutableState =
        MutableStateFlow(SelfieModuleUiState())
    val state: StateFlow<SelfieModuleUiState> = mutableState

    init {
        val current = mutableState.value
        var scanStep: SelfieScanStep = SelfieScanStep.Scan

        if (selfieScan.showTutorials) {
            scanStep = SelfieScanStep.SelfieScanTutorial
        }
        // Four codes are drawn from ConfigCodes in sequence and passed with the settings. The
        // result is cast to IncodeUXConfig, so any other return type throws ClassCastException.
        val code1 = ConfigCodes.nextCode()
        val code2 = ConfigCodes.nextCode()
        val code3 = ConfigCodes.nextCode()
        // Looks up the UX configuration held by the settings
        val uxConfig = ScanSettings.dispatch(
            -312450272, code1, code2, ConfigCodes.nextCode(), 312450280, code3,
            arrayOf<Any?>(internalConfig)
        ) as IncodeUXConfig
        // The positional arguments set the step first and the footer flag second. All other fields
        // keep their default values.
        mutableState.value = current.copy(
            scanStep,
            uxConfig.showFooter
        )
    }

    fun onEvent(event: InitSelfieScanUiEvent) {
        // Each event runs in a coroutine on viewModelScope, which is cancelled when the ViewModel
        // is cleared.
        viewModelScope.launch {
            when (event) {
                InitSelfieScanUiEvent.PermissionGranted -> { }
                InitSelfieScanUiEvent.PermissionDenied -> { }
                InitSelfieScanUiEvent.ContinueFromTutorial -> handleTutorialContinueClicked()
            }
        }
    }

    private fun handleTutorialContinueClicked() {
        // The compare-and-set loop retries until the swap succeeds, so a concurrent change to
        // other fields is not overwritten. Only the step is replaced.
        while (true) {
            val current = mutableState.value
            if (mutableState.compareAndSet(
                    current,
                    current.copy(SelfieScanStep.Scan)
                )
            ) {
                break
            }
        }
    }
}
