/*
 * Renders the selfie-scan tutorial inside IncodeScreen: a centred title and subtitle, a looping
 * Lottie animation, an instruction line and one button. Every text comes from a string resource id
 * held in SelfieTutorialUiState, so the screen keeps no state of its own. It only reports taps
 * through onButtonClick and onClose. The two previews feed it the state built by
 * SelfieTutorialUiState.map, one in the light theme and one in the dark theme.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.telrofen.welcome_sdk.DisplayMode
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.AppTheme
import com.telrofen.welcome_sdk.commons.theme.ThemeTextStyles
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVerifyFace
import com.telrofen.welcome_sdk.ui.selfie_scan.state.SelfieTutorialUiState
import com.telrofen.welcome_sdk.views.IncodeScreen
import com.telrofen.welcome_sdk.views.buttons.IncodeButton

/**
 * Stateless: the caller owns the state and decides whether the footer shows, and onClose is passed
 * unchanged as the screen's back action.
 */
@Composable
internal fun SelfieTutorialScreen(
    state: SelfieTutorialUiState,
    onButtonClick: () -> Unit,
    onClose: (() -> Unit)?,
    showFooter: Boolean
) {
    IncodeScreen(
        onBack = onClose,
        showHeader = true,
        showFooter = showFooter
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The four weighted spacers split the leftover height in the ratio 0.5 : 1 : 1 : 0.4.
            // With 290dp spare they get 50, 100, 100 and 40dp, so each gap around the animation is
            // twice the gap above the title.
            Spacer(modifier = Modifier.weight(0.5f))
            // The title style is resolved through an indirect lookup on the theme's text styles
            val titleStyleArgs = arrayOf<Any?>(AppTheme.textStyles())
            // The three keys are fetched in this order before resolve runs. The fourth nextKey
            // call inside the argument list runs after them, because Kotlin evaluates arguments
            // left to right. Reordering these lines changes which key lands in which argument
            // position.
            val dispatchKey1 = ResponseVerifyFace.nextKey()
            val dispatchKey2 = ResponseVerifyFace.nextKey()
            val dispatchKey3 = ResponseVerifyFace.nextKey()
            // The cast throws ClassCastException if resolve returns anything other than a
            // TextStyle.
            val titleStyle = ThemeTextStyles.resolve(
                titleStyleArgs, -53501311, dispatchKey1, dispatchKey2, 53501311,
                ResponseVerifyFace.nextKey(), dispatchKey3
            ) as TextStyle
            Text(
                text = stringResource(id = state.titleResId),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                textAlign = TextAlign.Center,
                style = titleStyle
            )
            Text(
                text = stringResource(id = state.subtitleResId),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 4.dp),
                textAlign = TextAlign.Center,
                style = AppTheme.textStyles().body2Regular
            )
            Spacer(modifier = Modifier.weight(1f))
            Box(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
            ) {
                // The composition loads from the raw resource asynchronously and stays null until
                // it is ready; while it is null, LottieAnimation draws nothing.
                val composition by rememberLottieComposition(
                    spec = LottieCompositionSpec.RawRes(R.raw.onboard_sdk_lottie_tutorial_selfie_v2)
                )
                val progress by animateLottieCompositionAsState(
                    composition = composition,
                    isPlaying = true,
                    iterations = LottieConstants.IterateForever
                )
                // Progress is passed as a lambda so it is read at draw time, which lets each
                // animation frame redraw without recomposing this screen. FillHeight scales the
                // animation to the box height, and the width wraps to fit.
                LottieAnimation(
                    composition = composition,
                    progress = { progress },
                    contentScale = ContentScale.FillHeight,
                    modifier = Modifier
                        .wrapContentWidth()
                        .align(Alignment.Center)
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(id = state.instructionTextResId),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    textAlign = TextAlign.Center,
                    style = AppTheme.textStyles().body2Regular
                )
                Spacer(modifier = Modifier.height(24.dp))
                // Merging descendants makes accessibility services treat the button and its label
                // as a single node.
                IncodeButton(
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                        .semantics(mergeDescendants = true) { },
                    text = stringResource(id = state.buttonTextResId),
                    onClick = { onButtonClick() }
                )
            }
            Spacer(modifier = Modifier.weight(0.4f))
        }
    }
}

/**
 * The previews use SelfieTutorialUiState.map(isAgeAssuranceUXEnabled = false) with no-op callbacks, so they check the layout
 * in light and dark modes only. Clicking the button or close does nothing here.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewSelfieTutorialScreenLight() {
    AppTheme(displayMode = DisplayMode.LIGHT) {
        SelfieTutorialScreen(
            state = SelfieTutorialUiState.map(isAgeAssuranceUXEnabled = false),
            onButtonClick = {},
            onClose = {},
            showFooter = false
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewSelfieTutorialScreenDark() {
    // This matches the light preview except for the display mode, so any difference between the
    // two renders comes from the theme alone.
    AppTheme(displayMode = DisplayMode.DARK) {
        SelfieTutorialScreen(
            state = SelfieTutorialUiState.map(isAgeAssuranceUXEnabled = false),
            onButtonClick = {},
            onClose = {},
            showFooter = false
        )
    }
}
