/*
 * Renders the tutorial step shown before ID capture. It draws a shared screen frame with a back
 * action, then picks a body by document type. A digital ID gets a static illustration and an
 * upload-PDF button. Every other type gets type-specific title and subtitle text, a looping Lottie
 * animation, a hint and a scan button. Both bodies report continuing only by sending
 * ContinueFromTutorial through onInitEvent, while back presses go to onAction. The body helpers
 * extend ColumnScope so that their weighted spacers split the free height of the outer column.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.AppTheme
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.id_capture.event.InitIdCaptureUiEvent
import com.telrofen.welcome_sdk.views.IncodeScreen
import com.telrofen.welcome_sdk.views.buttons.IncodeButton

/**
 * The caller owns all navigation: this composable holds no state of its own and only forwards user
 * actions to the two callbacks.
 */
@Composable
internal fun CaptureTutorialScreen(
    onInitEvent: (InitIdCaptureUiEvent) -> Unit,
    onAction: () -> Unit,
    type: IdScan.IdType,
    enabled: Boolean
) {
    // The frame title uses the same string resource for every IdType, including DIGITAL_ID.
    val screenTitle = stringResource(R.string.onboard_sdk_tutorial_front_voice_over)
    // Back navigation calls onAction.
    IncodeScreen(
        title = screenTitle,
        onBack = onAction,
        showBack = true,
    ) {
        // Filling the whole content area gives the helpers' weighted spacers height to divide;
        // with wrapped height they would have nothing to share.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Only DIGITAL_ID takes this branch; every other IdType value falls through to the
            // standard content.
            if (type == IdScan.IdType.DIGITAL_ID) {
                // The explicit receiver is this Column's ColumnScope, which the helper needs
                // because Modifier.weight is only available inside that scope.
                this.CaptureDigitalIdTutorialContent(onInitEvent)
            } else {
                this.CaptureStandardTutorialContent(onInitEvent, type)
            }
        }
    }
}

@Composable
private fun ColumnScope.CaptureDigitalIdTutorialContent(onInitEvent: (InitIdCaptureUiEvent) -> Unit) {
    // The three spacers here carry equal weight, so they split leftover height evenly: with 300dp
    // free after the fixed-size children, each gets 100dp.
    Spacer(modifier = Modifier.weight(1f))

    Text(
        text = stringResource(R.string.onboard_sdk_id_capture_intro_title_digital_id),
        textAlign = TextAlign.Center,
        style = AppTheme.typography.title
    )

    Text(
        text = stringResource(R.string.onboard_sdk_id_capture_intro_subtitle_digital_id),
        modifier = Modifier.padding(
            start = 16.dp,
            top = 4.dp,
            end = 16.dp,
        ),
        textAlign = TextAlign.Center,
        style = AppTheme.typography.body
    )

    Spacer(modifier = Modifier.weight(1f))

    Box(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        // A null contentDescription keeps the image out of accessibility reading. The 60dp top and
        // bottom padding adds 120dp to the wrapped height of the Box.
        Image(
            painter = painterResource(id = R.drawable.onboard_sdk_id_capture_tutorial_digital_id),
            contentDescription = null,
            modifier = Modifier
                .wrapContentWidth()
                .padding(top = 60.dp, bottom = 60.dp)
                .align(Alignment.Center),
            contentScale = ContentScale.FillHeight
        )
    }

    Spacer(modifier = Modifier.weight(1f))

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This gap is fixed rather than weighted, so the button keeps 38dp of clearance even when
        // the weighted spacers shrink to zero on short screens.
        Spacer(modifier = Modifier.height(38.dp))

        val letsScanDescription = stringResource(R.string.onboard_sdk_id_capture_upload_pdf)
        // Merging descendants with the Button role makes screen readers announce the label and the
        // role as one node.
        IncodeButton(
            modifier = Modifier
                .padding(bottom = 16.dp)
                .semantics(mergeDescendants = true, properties = {
                    role = Role.Button
                }),
            text = letsScanDescription,
            onClick = { onInitEvent(InitIdCaptureUiEvent.ContinueFromTutorial) },
        )
    }
}

@Composable
private fun ColumnScope.CaptureStandardTutorialContent(
    onInitEvent: (InitIdCaptureUiEvent) -> Unit,
    type: IdScan.IdType,
) {
    // Leftover height is shared in the ratio 0.7 : 1 : 1 : 1 among this spacer, the next spacer,
    // the animation Box and the last spacer. With 370dp free, this spacer gets 70dp and the other
    // three get 100dp each.
    Spacer(modifier = Modifier.weight(0.7f))

    // IdType.ID picks the ID strings; any other type reaching this helper gets the passport
    // strings.
    Text(
        text = stringResource(
            if (type == IdScan.IdType.ID) {
                R.string.onboard_sdk_id_capture_tutorial_title
            } else {
                R.string.onboard_sdk_id_capture_intro_title_passport
            }
        ),
        textAlign = TextAlign.Center,
        style = AppTheme.typography.title
    )

    Text(
        text = stringResource(
            if (type == IdScan.IdType.ID) {
                R.string.onboard_sdk_id_capture_tutorial_subtitle
            } else {
                R.string.onboard_sdk_id_capture_intro_subtitle_passport
            }
        ),
        modifier = Modifier.padding(
            top = 4.dp,
        ),
        textAlign = TextAlign.Center,
        style = AppTheme.typography.body
    )

    Spacer(modifier = Modifier.weight(1f))

    // The composition loads asynchronously and is null until ready, so the animation draws nothing
    // at first. The raw resource follows the same ID-or-passport rule as the texts.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(
            if (type == IdScan.IdType.ID) R.raw.onboard_sdk_id_capture_tutorial_id
            else R.raw.onboard_sdk_id_capture_tutorial_passport,
        )
    )
    // IterateForever keeps progress cycling from 0 to 1 for as long as this content stays in the
    // composition.
    val progress by animateLottieCompositionAsState(
        composition,
        iterations = LottieConstants.IterateForever,
    )

    // The Box's height is its weighted share of the free space, so the animation grows or shrinks
    // with the screen rather than using a fixed size.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
            .aspectRatio(1f),
        contentAlignment = Alignment.TopStart,
    ) {
        // Passing progress as a lambda means the state is read when the animation draws, so each
        // frame does not recompose this whole function.
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentWidth()
                .align(Alignment.Center),
            contentScale = ContentScale.FillHeight,
        )
    }

    Spacer(modifier = Modifier.weight(1f))

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The hint text is the same for ID and passport layouts.
        Text(
            text = stringResource(R.string.onboard_sdk_id_capture_tutorial_hint),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body
        )

        val letsScanDescription = stringResource(R.string.onboard_sdk_id_capture_lets_scan)
        // The 38dp top padding here plays the role that the fixed Spacer plays in the digital-ID
        // layout.
        IncodeButton(
            modifier = Modifier
                .padding(
                    top = 38.dp,
                    bottom = 16.dp
                )
                .semantics(mergeDescendants = true, properties = {
                    role = Role.Button
                }),
            text = letsScanDescription,
            onClick = { onInitEvent(InitIdCaptureUiEvent.ContinueFromTutorial) },
        )
    }
}

/**
 * Each preview passes no-op callbacks, so taps and back presses do nothing when rendered in the
 * IDE.
 */
@Preview
@Composable
private fun PreviewCaptureIntroScreen() {
    CaptureTutorialScreen(
        onInitEvent = {},
        onAction = {},
        type = IdScan.IdType.ID,
        enabled = true
    )
}

@Preview
@Composable
private fun PreviewCaptureIntroScreenDigitalId() {
    // DIGITAL_ID is the only value that shows the static-image branch, so this preview is the one
    // that covers it.
    CaptureTutorialScreen(
        onInitEvent = {},
        onAction = {},
        type = IdScan.IdType.DIGITAL_ID,
        enabled = true
    )
}

@Preview
@Composable
private fun PreviewCaptureIntroScreenH500() {
    CaptureTutorialScreen(
        onInitEvent = {},
        onAction = {},
        type = IdScan.IdType.ID,
        enabled = true
    )
}

@Preview
@Composable
private fun PreviewCaptureIntroScreenH650() {
    CaptureTutorialScreen(
        onInitEvent = {},
        onAction = {},
        type = IdScan.IdType.ID,
        enabled = true
    )
}
