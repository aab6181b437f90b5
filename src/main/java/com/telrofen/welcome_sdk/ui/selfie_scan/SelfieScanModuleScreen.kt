/*
 * Renders the selfie-scan module by observing the view model's state and showing either the
 * tutorial or the live scan screen for the current step, with a slide transition between steps.
 * The tutorial's continue action goes back to the view model as a ContinueFromTutorial event.
 * Every step other than the tutorial goes to the scan screen, which takes its view model and
 * camera pieces from the dependency provider.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.ui.composables.AnimateContent
import com.telrofen.welcome_sdk.ui.composables.slideInSlideOut
import com.telrofen.welcome_sdk.ui.selfie_scan.di.SelfieScanDependencyProvider
import com.telrofen.welcome_sdk.ui.selfie_scan.event.InitSelfieScanUiEvent
import com.telrofen.welcome_sdk.ui.selfie_scan.state.SelfieModuleUiState
import com.telrofen.welcome_sdk.ui.selfie_scan.state.SelfieScanStep
import com.telrofen.welcome_sdk.ui.selfie_scan.state.SelfieTutorialUiState
import com.telrofen.welcome_sdk.ui.selfie_scan.view.SelfieScanScreen
import com.telrofen.welcome_sdk.ui.selfie_scan.view.SelfieTutorialScreen
import com.telrofen.welcome_sdk.ui.selfie_scan.viewmodel.InitSelfieScanViewModel

@Composable
internal fun SelfieScanModuleScreen(
    dependencyProvider: SelfieScanDependencyProvider,
    viewModel: InitSelfieScanViewModel,
    activityActionsHandler: ActivityActionsHandler,
) {
    // collectAsState recomposes this function on each new state, so a change to step or showFooter
    // redraws the screen.
    val uiState = viewModel.state.collectAsState<SelfieModuleUiState>().value

    AnimateContent(
        state = uiState.step,
        transition = slideInSlideOut(),
    ) {
        // Only the tutorial step is matched explicitly, and any other step falls to the scan
        // screen.
        when (it) {
            is SelfieScanStep.SelfieScanTutorial -> {
                // The tutorial config is fetched from the repository and mapped again each time
                // this branch recomposes.
                SelfieTutorialScreen(
                    SelfieTutorialUiState.map(
                        dependencyProvider.selfieScanRepository.getInternalConfig().toConfig()
                    ),
                    { viewModel.onEvent(InitSelfieScanUiEvent.ContinueFromTutorial) },
                    activityActionsHandler.closeButtonHandlerOrNull(),
                    uiState.showFooter,
                )
            }

            else -> {
                SelfieScanScreen(
                    dependencyProvider.selfieScanViewModel,
                    dependencyProvider.cameraPreviewParams,
                    dependencyProvider.cameraPreview,
                    uiState.showFooter,
                )
            }
        }
    }
}
