/*
 * Builds the camera permission intro screen: a scrollable, centered column of title lines, a
 * drawing of the permission prompt with a looping highlight animation over it, and a note near the
 * bottom. Positions reported by the drawn prompt are kept in one remembered state object. The
 * animation is composed only after that object reports it is ready, and its offset comes from
 * coordinates derived by the same object. The onEvent handler is passed only to the drawn prompt.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.ui.id_capture.view.pxToDp
import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent

@Composable
fun PermissionIntroScreen(
    onEvent: (
        event: PermissionOnboardingEvent,
    ) -> Unit,
) {
    // Remembered so the collected coordinates survive recomposition. Each callback replaces the
    // value with a copy that changes one field. That assignment to a MutableState triggers the
    // recomposition that can reveal the animation.
    val dialogCircleCoordinates = remember {
        mutableStateOf(
            MockDialogLayoutDirections(),
        )
    }

    // Background and fillMaxSize come before the 46dp horizontal padding and the system bar
    // insets, so the colour reaches the screen edges while the content is inset. verticalScroll
    // comes last, so it scrolls the padded content.
    Column(
        modifier = Modifier
            .background(IncodeTheme.Color.background())
            .fillMaxSize()
            .padding(vertical = 0.dp, horizontal = 46.dp)
            .systemBarsPadding()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.SpaceBetween,
    ) {

        Text(
            modifier = Modifier.padding(top = 70.dp),
            text = stringResource(R.string.onboard_sdk_permission_main_title),
            textAlign = TextAlign.Center,
            style = IncodeTheme.Typography.title(),
        )
        Text(
            modifier = Modifier.padding(vertical = 8.dp),
            text = stringResource(R.string.onboard_sdk_permission_camera_main_title_line2),
            textAlign = TextAlign.Center,
            style = IncodeTheme.Typography.title()
                .copy(color = IncodeTheme.Color.primary()),
        )
        Text(
            text = stringResource(R.string.onboard_sdk_permission_main_subtitle),
            textAlign = TextAlign.Center,
            style = IncodeTheme.Typography.subtitle(),
        )

        Spacer(modifier = Modifier.height(46.dp))

        // wrapContentSize sizes the box to its contents. With TopStart alignment the animation
        // starts at the box's top-left corner, and its offset moves it from there.
        Box(
            modifier = Modifier.wrapContentSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            MockedPermissionDialog(
                onAllowClicked = {
                    dialogCircleCoordinates.value =
                        dialogCircleCoordinates.value.copy(allowButton = it)
                },
                onDenyClicked = {
                    dialogCircleCoordinates.value =
                        dialogCircleCoordinates.value.copy(denyButton = it)
                },
                onEvent = onEvent,
            )

            // The highlight animation is drawn over the mock dialog once both button positions are known.
            if (dialogCircleCoordinates.value.isReady) {
                // Loaded only inside this branch, so the animation resource is not requested until
                // the positions are ready.
                val compositionResult = rememberLottieComposition(
                    LottieCompositionSpec.RawRes(R.raw.onboard_sdk_permission_circle_here),
                )

                // IterateForever keeps the highlight looping for as long as this branch stays in
                // the composition.
                val lottieAnimationState = animateLottieCompositionAsState(
                    composition = compositionResult.value,
                    iterations = LottieConstants.IterateForever,
                )

                // These coordinates go through pxToDp before reaching Modifier.offset, which takes
                // dp values.
                val circleCoordinates = dialogCircleCoordinates.value.circleCoordinates

                // The offset is applied before the size, so the whole 100dp square moves.
                // ContentScale.Fit and clipToCompositionBounds keep the drawing inside that
                // square.
                LottieAnimation(
                    composition = compositionResult.value,
                    progress = { lottieAnimationState.progress },
                    modifier = Modifier
                        .offset(
                            x = pxToDp(circleCoordinates.x),
                            y = pxToDp(circleCoordinates.y),
                        )
                        .size(100.dp),
                    maintainOriginalImageBounds = true,
                    contentScale = ContentScale.Fit,
                    clipToCompositionBounds = true,
                )
            }
        }

        Spacer(modifier = Modifier.weight(1f))

        // With maxLines = 1, a long translation is cut off instead of wrapping to a second line.
        Text(
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            text = stringResource(R.string.onboard_sdk_permission_main_note),
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = IncodeTheme.Typography.body()
                .copy(color = IncodeTheme.Color.secondary()),
        )
        // Built from three strings so that only the middle part takes the secondary colour. The
        // first and last parts keep the colour of the body style.
        Text(
            text = buildAnnotatedString {
                append(stringResource(R.string.onboard_sdk_permission_main_note_line2_p1))
                append("")
                withStyle(style = SpanStyle(color = IncodeTheme.Color.secondary())) {
                    append(stringResource(R.string.onboard_sdk_permission_main_note_line2_p2))
                }
                append("")
                append(stringResource(R.string.onboard_sdk_permission_main_note_line2_p3))
            },
            textAlign = TextAlign.Center,
            style = IncodeTheme.Typography.body(),
        )

        Spacer(modifier = Modifier.weight(1f))
    }
}

/**
 * Passes a no-op handler, so nothing responds to events in the preview.
 */
@Composable
@Preview
private fun PreviewIntroScreen() {
    PermissionIntroScreen(
        onEvent = {},
    )
}
