/*
 * Holds two composable lambdas that render SelfieTutorialScreen with the default text set, empty
 * cancel and continue callbacks and the landscape image shown.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.view

import androidx.compose.runtime.Composable
import com.telrofen.welcome_sdk.ui.selfie_scan.state.SelfieTutorialUiState

// Shared preview content for SelfieTutorialScreen with the default tutorial texts.
object ComposableSingletons {
    /**
     * Passes false to map, so the texts come from createDefault, and clicks do nothing.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        SelfieTutorialScreen(
            uiState = SelfieTutorialUiState.map(isAgeAssuranceUXEnabled = false),
            cancelClick = { },
            continueClick = { },
            showLandscapeImage = true
        )
    }
    /**
     * Renders the same content as lambda-1, with identical arguments.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        SelfieTutorialScreen(
            uiState = SelfieTutorialUiState.map(isAgeAssuranceUXEnabled = false),
            cancelClick = { },
            continueClick = { },
            showLandscapeImage = true
        )
    }
}
