/*
 * Shows the upload stage for a digital ID document. When a URI arrives, it sends an upload event
 * to the caller and renders a page from the URI. Meanwhile the screen shows an animated progress
 * bar with a caption, above a bordered document preview that a looping laser animation covers.
 * DigitalIdUploadScreen owns the layout and the URI side effect, AnalyzingProgress smooths the
 * caller's progress value through a spring, and AnimateLaserOverDigitalId plays a Lottie clip that
 * it rescales to its placed width. Progress only flows in from the caller, so the bar moves only
 * when the caller recomposes this screen with a new value.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.FixedScale
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.telrofen.welcome_sdk.DisplayMode
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.commons.theme.LocalIncodeColorScheme
import com.telrofen.welcome_sdk.commons.theme.ThemeStyles
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVerifyFace
import com.telrofen.welcome_sdk.ui.id_capture.event.InitIdCaptureUiEvent
import com.telrofen.welcome_sdk.views.ScreenContainer

/**
 * Hands progress unchanged to AnalyzingProgress; it defaults to 0, so the bar starts empty. onBack
 * may be null and is passed as it stands to ScreenContainer.
 */
@Composable
fun DigitalIdUploadScreen(
    onEvent: (InitIdCaptureUiEvent) -> Unit,
    onBack: (() -> Unit)?,
    uri: Uri?,
    progress: Float = 0f,
) {
    val context = LocalContext.current
    var bitmap by remember { mutableStateOf<Bitmap?>(null) }

    // Keyed on uri, so the block runs once per distinct URI, and a new URI cancels any work still
    // running for the previous one. A null URI, as in the preview, sends no event. The upload
    // event is sent before the render call, so starting the upload does not wait for the bitmap.
    LaunchedEffect(uri) {
        if (uri == null) return@LaunchedEffect
        onEvent(InitIdCaptureUiEvent.StartPdfUpload(uri))
        bitmap = renderPdfPageToBitmap(context, uri)
    }
    ScreenContainer(
        Modifier.background(IncodeTheme.colorScheme().surfaceNeutralLight),
        stringResource(id = R.string.onboard_sdk_tutorial_front_voice_over),
        onBack
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A full-screen box with centered content places the wrap-content column in the middle
            // both vertically and horizontally.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    modifier = Modifier.wrapContentSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ){
                    AnalyzingProgress(
                        progress = progress,
                    )
                    Spacer(modifier = Modifier.height(40.dp))
                    // The preview and the laser share this box. The laser is declared second, so
                    // it draws on top and is centered over the 164 by 240 dp preview.
                    Box(
                        modifier = Modifier.wrapContentSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        val colors = LocalIncodeColorScheme.current
                        PdfPreviewWithFallback(
                            uri = uri,
                            modifier = Modifier
                                .size(164.dp, 240.dp)
                                .clip(RoundedCornerShape(8.dp))
                                .border(4.dp, colors.borderPositive, RoundedCornerShape(8.dp))
                        )

                        // Uses the default base size of 164 by 240 dp times 1.33, about 218 by 319
                        // dp, so the laser reaches past the preview on every side.
                        AnimateLaserOverDigitalId(
                            modifier = Modifier.align(Alignment.Center),
                        )
                    }

                    Spacer(modifier = Modifier.height(40.dp))
                }
            }
        }

    }
}

@Preview
@Composable
private fun PreviewDigitalIdUploadScreen(){
    // Uses the light theme with a null URI, so the preview sends no upload event.
    IncodeTheme.Provide(DisplayMode.LIGHT) {
        DigitalIdUploadScreen(onEvent = {}, onBack = {}, uri = null)
    }
}

@Composable
private fun AnalyzingProgress(
    progress: Float,
) {
    // Starts at 0 and gets its target from the effect below, so the first frames animate up from
    // empty instead of showing progress at once.
    var currentProgress by remember { mutableFloatStateOf(0f) }

    // A spring with no bounce and very low stiffness makes a change from 0.3 to 0.8 ease in slowly
    // and stop at 0.8 without overshooting.
    val animatedProgress by animateFloatAsState(
        targetValue = currentProgress,
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioNoBouncy,
            stiffness = Spring.StiffnessVeryLow
        ),
        label = ""
    )

    LaunchedEffect(progress) {
        currentProgress = progress
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 40.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The progress lambda is read at draw time, so each animation frame redraws the bar.
        // invisibleToUser leaves only the caption text below exposed to accessibility services.
        LinearProgressIndicator(
            progress = { animatedProgress },
            modifier = Modifier
                .width(144.dp)
                .height(8.dp)
                .semantics { invisibleToUser() },
            color = IncodeTheme.colorScheme().surfaceStatusPositive,
            trackColor = IncodeTheme.colorScheme().surfaceSecondary100,
            strokeCap = StrokeCap.Round,
            gapSize = (-8).dp,
            drawStopIndicator = {}
        )
        val styleArgs = arrayOf<Any?>(IncodeTheme.typography())
        val seed1 = ResponseVerifyFace.seed()
        val seed2 = ResponseVerifyFace.seed()
        val seed3 = ResponseVerifyFace.seed()
        // The resolved value is cast to TextStyle, and any other result throws ClassCastException
        // during composition.
        val style = ThemeStyles.resolve(
            styleArgs, -53501311, seed1, seed2, 53501311, ResponseVerifyFace.seed(), seed3
        ) as TextStyle
        Text(
            text = stringResource(id = R.string.onboard_sdk_id_capture_analyzing),
            modifier = Modifier
                .padding(top = 28.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = style,
        )
    }

}

/**
 * Plays the laser clip forever at the base size times scale; the Lottie content is then scaled to
 * fit the width it is placed at.
 */
@Composable
private fun AnimateLaserOverDigitalId(
    modifier: Modifier = Modifier,
    width: Dp = 164.dp,
    height: Dp = 240.dp,
    scale: Float = 1.33f
) {
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(
            R.raw.onboard_sdk_id_capture_laser_id_vertical
        )
    )

    val progress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = true,
        iterations = LottieConstants.IterateForever
    )
    // Holds the content scale used by FixedScale. It starts at 1, so the clip draws unscaled until
    // the first placement.
    val laserLottieSize = remember {mutableFloatStateOf(1f)}

    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = modifier
            .size(width = width * scale, height = height * scale)
            .onPlaced { coords ->
                val w = coords.size.width.toFloat()
                // Scale the animation so its intrinsic width matches the placed width
                val lottieWidth = composition?.bounds?.width()?.toFloat() ?: w
                // Writing this state during placement triggers a recomposition with the new
                // FixedScale. For example, a placed width of 436 px over a composition width of
                // 218 px gives 2.0. Before the composition loads, lottieWidth falls back to w and
                // the ratio is 1. A zero-width composition leaves the previous scale in place.
                if (lottieWidth > 0f) laserLottieSize.floatValue = w / lottieWidth
            },
        alignment = Alignment.Center,
        contentScale = FixedScale(laserLottieSize.floatValue)
    )
}
