/*
 * Renders the selfie scan flow in Compose. SelfieScanScreen collects the view model's UI state
 * with lifecycle awareness, starts the model once and raises screen brightness. It then hands the
 * state and callbacks to SelfieScanScreenContent, which shows an error screen while
 * state.errorModel is set and a capture screen otherwise. The capture screen stacks a native
 * camera preview, a frame with a circular hole, a silhouette, outlines, spinners, a
 * circular-reveal overlay and feedback text in one Box. Geometry comes from CameraPreviewParams in
 * pixels and is converted with pxToDp where it is used, and the visual phases follow the booleans
 * in the emitted state.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.view

import android.app.Activity
import android.view.WindowManager
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.telrofen.welcome_sdk.DisplayMode
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.AppTheme
import com.telrofen.welcome_sdk.ui.common.pxToDp
import com.telrofen.welcome_sdk.ui.composables.drawWithLayer
import com.telrofen.welcome_sdk.ui.selfie_scan.SelfieGuidelineSpecs
import com.telrofen.welcome_sdk.ui.selfie_scan.state.CameraPreviewParams
import com.telrofen.welcome_sdk.ui.selfie_scan.state.SelfieScanUiState
import com.telrofen.welcome_sdk.ui.selfie_scan.viewmodel.SelfieScanViewModel
import com.telrofen.welcome_sdk.views.buttons.IncodeButton
import com.telrofen.welcome_sdk.views.IncodeScreen

/**
 * Entry composable that wires the view model to the stateless content. The view passed in becomes
 * the native camera preview inside AndroidView.
 */
@Composable
internal fun SelfieScanScreen(
    model: SelfieScanViewModel,
    params: CameraPreviewParams,
    view: android.view.View,
    skipIntro: Boolean
) {
    // Collecting with lifecycle awareness stops state collection while the lifecycle is below
    // STARTED, so recomposition does not run in the background.
    val state by model.state.collectAsStateWithLifecycle()
    val lifecycleOwner = LocalLifecycleOwner.current.lifecycle

    // The Unit key runs the start call once per entry into composition, not on every
    // recomposition. It would run again only if this composable leaves composition and comes back.
    LaunchedEffect(Unit) {
        model.start(lifecycleOwner)
    }

    SetMaximumBrightness()
    // Arguments are positional: the manual-capture trigger lands in onClose, onRetry is null, and
    // proceedOnError lands in onCapture. SelfieScanScreenContent then routes onClose to the manual
    // capture button and onCapture to the error screen's action button.
    SelfieScanScreenContent(state, view, { model.triggerManualCapture() },
        null, { model.proceedOnError() }, skipIntro, params)
}

// Raises the window brightness to the maximum while shown and restores it on dispose.
@Composable
fun SetMaximumBrightness() {
    // The safe cast yields null when the context is not an Activity. Every window access below is
    // null-safe, so the effect then does nothing.
    val activity = LocalContext.current as? Activity
    DisposableEffect(Unit) {
        val window = activity?.window
        // Captured before overwriting so onDispose can restore it. It is null only when there is
        // no window.
        val originalBrightness = window?.attributes?.screenBrightness
        window?.attributes?.screenBrightness = 1.0f
        // Reassigning the attributes object calls Window.setAttributes, which makes the window
        // apply the brightness change. Changing the field alone would not take effect.
        window?.attributes = window?.attributes
        onDispose {
            // Falls back to BRIGHTNESS_OVERRIDE_NONE, which hands brightness control back to the
            // system setting.
            window?.attributes?.screenBrightness = originalBrightness ?: WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
            window?.attributes = window?.attributes
        }
    }
}

/**
 * Stateless dispatcher whose defaults let previews render without a view model. The default params
 * are built from the current resources.
 */
@Composable
internal fun SelfieScanScreenContent(
    state: SelfieScanUiState = SelfieScanUiState.Default(),
    view: android.view.View = getMockPreviewView(),
    onClose: () -> Unit = {},
    onRetry: (() -> Unit)? = null,
    onCapture: () -> Unit = {},
    skipIntro: Boolean = true,
    params: CameraPreviewParams = SelfieGuidelineSpecs.generateCameraPreviewParams(LocalContext.current.resources)
) {
    when {
        // An error model takes priority over all capture state, so an error hides the camera
        // preview and its overlays entirely.
        state.errorModel != null ->
            SelfieScanError(state.errorModel, onRetry, onCapture, skipIntro)
        else ->
            SelfieCapturingAndProcessing(view, state, params, onClose, onRetry, skipIntro)
    }
}

/**
 * Preview that renders one screen per state supplied by SequenceUiStateProvider. Passing a
 * non-null onRetry gives the error screen a back action.
 */
@Composable
private fun SequencePreview(
    @PreviewParameter(SequenceUiStateProvider::class) state: SelfieScanUiState
) {
    AppTheme.Theme(DisplayMode.LIGHT) {
        SelfieScanScreenContent(state = state, onRetry = {})
    }
}

// Placeholder camera view used when no real preview view is supplied.
@Composable
private fun getMockPreviewView(): android.view.View = android.view.View(LocalContext.current)

/**
 * Draws the capture layers in Box order, so each later element paints over the earlier ones. The
 * preview is drawn first, then the frame hole, silhouette, outline, spinners and reveal overlay.
 */
@Composable
private fun CameraCaptureFrameAndOverlay(
    state: SelfieScanUiState,
    view: android.view.View,
    params: CameraPreviewParams
) {
    if (state.showCameraPreview) {
        // The factory returns the existing view instead of creating one. The same View instance is
        // embedded and positioned at the pixel offsets from params.
        AndroidView(
            factory = { view },
            modifier = Modifier
                .offset(x = params.xPosition.pxToDp(), y = params.yPosition.pxToDp())
                .size(size = params.size.pxToDp())
                .clipToBounds()
        )

        CameraCaptureFrame(
            radius = params.radius,
            center = params.center
        )

        // The silhouette uses the circle diameter (radius times two) as its size but the preview's
        // own offsets.
        CaptureSilhouetteView(
            size = (params.radius * 2).pxToDp(),
            xOffset = params.xPosition.pxToDp(),
            yOffset = params.yPosition.pxToDp(),
            showDarkOverlay = state.showSilhouetteDarkOverlay
        )
    }

    if (state.showCaptureOutline) {
        CaptureOutlineView(
            outlineYOffset = params.outlineYOffset,
            outlineXOffset = params.outlineXOffset,
            outlineSize = params.outlineSize,
            showSuccess = state.showSuccess
        )
    }

    // The get-ready and processing spinners are independent flags. If both are true, two rotating
    // borders draw at the same spot.
    if (state.showGetReady) {
        ProcessingCircleOutlineAnimation(
            outlineYOffset = params.outlineYOffset,
            outlineXOffset = params.outlineXOffset,
            outlineSize = params.outlineSize,
            R.drawable.onboard_sdk_get_ready_borders
        )
    }

    if (state.showProcessing) {
        ProcessingCircleOutlineAnimation(
            outlineYOffset = params.outlineYOffset,
            outlineXOffset = params.outlineXOffset,
            outlineSize = params.outlineSize,
            R.drawable.onboard_sdk_capture_borders
        )
    }

    // The overlay is always composed, so it can animate its reveal in both directions. The success
    // text takes precedence over the uploading text, and the overlay is active during either
    // phase.
    CameraOverlay(
        size = params.size.pxToDp(),
        xOffset = params.xPosition.pxToDp(),
        yOffset = params.yPosition.pxToDp(),
        text = if (state.showSuccess)
            R.string.onboard_sdk_enroll_success
        else
            R.string.onboard_sdk_selfie_uploading,
        isActive = state.showProcessing || state.showSuccess
    )
}

/**
 * Capture-phase screen. Here onCapture is the back action and onClose is the manual shutter
 * action, matching how SelfieScanScreenContent passes its arguments.
 */
@Composable
private fun SelfieCapturingAndProcessing(
    view: android.view.View,
    state: SelfieScanUiState,
    params: CameraPreviewParams,
    onClose: () -> Unit,
    onCapture: (() -> Unit)?,
    skipIntro: Boolean,
) {
    IncodeScreen(
        modifier = Modifier,
        onBack = onCapture,
        showBack = true,
        hideIntroNavigation = skipIntro,
        preventScreenshots = true,
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = androidx.compose.ui.Alignment.TopStart
        ) {
            CameraCaptureFrameAndOverlay(
                state = state,
                view = view,
                params = params
            )

            // Feedback text appears only while the state carries a feedback resource. It is
            // resolved to a string here and passed to the layout.
            state.realtimeFeedback?.let {
                FaceDetectionFeedback(params, stringResource(it.resId))
            }

            val isManualCapture = state.isManualCapture
            if (isManualCapture) {
                // The Box receiver is passed so the button can use BoxScope.align, which is only
                // available inside a Box scope.
                ManualCaptureButton(
                    this,
                    onClick = onClose
                )
            }
            state.debugMessage?.let { debugMessage ->
                Text(
                    text = debugMessage,
                    modifier = Modifier.align(androidx.compose.ui.Alignment.BottomCenter).padding(bottom = 64.dp),
                    color = AppTheme.colors.textBodyPrimary
                )
            }
            // The debug image fills the whole screen and is drawn last, so it covers every capture
            // layer.
            state.debugImage?.let { debugImage ->
                Image(
                    painter = BitmapPainter(debugImage.asImageBitmap()),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
    }
}

/**
 * Error screen with a centred icon, title and optional hint, plus an attempts footer and an action
 * button. The back action is whatever nullable callback the caller passes.
 */
@Composable
private fun SelfieScanError(
    model: SelfieScanUiState.ErrorModel,
    onClose: (() -> Unit)?,
    onCapture: () -> Unit,
    skipIntro: Boolean
) {
    IncodeScreen(
        onBack = onClose,
        showBack = true,
        hideIntroNavigation = skipIntro,
        preventScreenshots = true,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This weighted spacer and the one after the message block share the free space
            // equally, which centres the icon, title and hint vertically.
            Spacer(Modifier.weight(1f))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 68.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = model.iconResId),
                    contentDescription = null
                )
                Spacer(Modifier.height(16.dp))
                Text(
                    text = stringResource(id = model.titleResId),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.title
                )
                Spacer(Modifier.height(12.dp))
                model.hintResId?.let { hintResId ->
                    Text(
                        text = stringResource(id = hintResId),
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.body
                    )
                }
            }
            Spacer(Modifier.weight(1f))
            Text(
                text = if (model.showNoAttemptsRemaining) {
                    stringResource(id = R.string.onboard_sdk_face_scan_no_attempts_remaining)
                } else {
                    pluralStringResource(
                        id = R.plurals.onboard_sdk_face_scan_attempts_remaining,
                        count = model.attemptsRemaining,
                        model.attemptsRemaining
                    )
                },
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.caption
            )
            Spacer(Modifier.height(16.dp))
            // The button runs onCapture, which SelfieScanScreen supplies as the model's
            // proceedOnError.
            IncodeButton(
                text = stringResource(id = model.buttonTextResId),
                onClick = onCapture
            )
            Spacer(Modifier.height(32.dp))
        }
    }
}

/**
 * Static outline around the capture area. It switches to the success border drawable when
 * showSuccess is true, and the pixel offsets and size are converted to dp.
 */
@Composable
internal fun CaptureOutlineView(
    outlineYOffset: Float,
    outlineXOffset: Float,
    outlineSize: Float,
    showSuccess: Boolean = false
) {
    Image(
        modifier = Modifier
            .offset(x = outlineXOffset.pxToDp(), y = outlineYOffset.pxToDp())
            .size(size = outlineSize.pxToDp()),
        painter = painterResource(
            if (showSuccess) R.drawable.onboard_sdk_success_borders
            else R.drawable.onboard_sdk_selfie_scan_camera_outline_default
        ),
        contentDescription = null
    )
}

/**
 * Circular reveal of a centred text label. The label is clipped to a circle whose radius animates
 * between zero and half the box size.
 */
@Composable
internal fun CameraOverlay(
    size: Dp,
    xOffset: Dp,
    yOffset: Dp,
    @StringRes text: Int,
    isActive: Boolean
) {
    val easing = LinearEasing
    val density = LocalDensity.current
    // Converts half the dp size to pixels because the clip path works in pixels. For example, size
    // 300.dp at density 2 gives a fullRadius of 300 px.
    val fullRadius = with(density) { (size / 2f).toPx() }

    // updateTransition animates whenever isActive changes. It grows the circle over 500 ms when
    // the overlay becomes active and shrinks it back to zero when it becomes inactive.
    val transition = updateTransition(targetState = isActive, label = "circularReveal")

    val revealRadius by transition.animateFloat(
        transitionSpec = {
            tween(
                durationMillis = 500, // 0.5 seconds
                easing = easing
            )
        },
        label = "revealRadius"
    ) { state ->
        if (state) fullRadius else 0f // Fully reveal or completely hide the content
    }
    Box(
        modifier = Modifier
            .offset(x = xOffset, y = yOffset)
            .size(size = size)
            .drawWithContent {
                // The oval is centred in the box with the current animated radius. At radius 0
                // nothing is drawn, so an inactive overlay is invisible while staying composed.
                clipPath(Path().apply { addOval(Rect(center = center, radius = revealRadius)) }) {
                    this@drawWithContent.drawContent()
                }
            },
        contentAlignment = androidx.compose.ui.Alignment.Center
    ) {
        Text(
            text = stringResource(text),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.title
        )
    }
}

/**
 * Draws the silhouette, then optionally a darker silhouette on top at the same offset and size.
 */
@Composable
private fun CaptureSilhouetteView(
    size: Dp,
    xOffset: Dp,
    yOffset: Dp,
    showDarkOverlay: Boolean
) {
    Image(
        modifier = Modifier
            .offset(x = xOffset, y = yOffset)
            .size(size = size),
        painter = painterResource(R.drawable.onboard_sdk_selfie_silhouette_normal),
        contentDescription = null
    )

    // The dark overlay fades in over 500 ms but disappears immediately, because its exit is
    // ExitTransition.None.
    AnimatedVisibility(
        visible = showDarkOverlay,
        enter = fadeIn(tween(500)),
        exit = ExitTransition.None
    ) {
        Image(
            modifier = Modifier
                .offset(x = xOffset, y = yOffset)
                .size(size = size),
            painter = painterResource(R.drawable.onboard_sdk_selfie_silhouette_overlay_normal),
            contentDescription = null
        )
    }
}

/**
 * Rotating border image shared by the get-ready and processing phases. Only the drawable differs
 * between the two.
 */
@Composable
internal fun ProcessingCircleOutlineAnimation(
    outlineYOffset: Float,
    outlineXOffset: Float,
    outlineSize: Float,
    @DrawableRes resId: Int
) {
    val infiniteTransition = rememberInfiniteTransition(label = "spin")

    // Linear easing over 2250 ms gives a constant speed of 160 degrees per second. Because 360
    // degrees looks the same as 0, the restart of each cycle shows no jump.
    val rotation by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 2250,
                easing = LinearEasing
            )
        ),
        label = "RotationAnim"
    )

    Image(
        modifier = Modifier
            .offset(x = outlineXOffset.pxToDp(), y = outlineYOffset.pxToDp())
            .size(size = outlineSize.pxToDp())
            .rotate(rotation),
        painter = painterResource(id = resId),
        contentDescription = null
    )
}

/**
 * Fills the whole screen with a solid color, except for a transparent circle at the given pixel
 * center and radius. The camera preview underneath shows through that circle.
 */
@Composable
private fun CameraCaptureFrame(
    modifier: Modifier = Modifier,
    radius: Float,
    center: Offset,
    color: Color = AppTheme.colors.surfaceNeutralLight
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .drawWithContent {
                // The Box's own content is drawn first, so the frame paints over it.
                drawContent()
                drawWithLayer {
                    // Fill the frame and cut out a transparent circle for the camera preview
                    drawRect(color = color)
                    // BlendMode.Clear sets the covered pixels to fully transparent instead of
                    // blending color into them. This turns the circle into a hole in the filled
                    // rect.
                    drawCircle(
                        color = Color.Transparent,
                        radius = radius,
                        center = center,
                        blendMode = BlendMode.Clear
                    )
                }
            }
    )
}

@Composable
private fun FaceDetectionFeedback(params: CameraPreviewParams, feedback: String) {
    // Places the text 40 dp below the outline's bottom edge. For example, an outlineYOffset of 200
    // px plus an outlineSize of 600 px is 800 px, which at density 2 is 400 dp, so the top padding
    // is 440 dp.
    val modifier = Modifier
        .padding(top = (params.outlineYOffset + params.outlineSize).pxToDp() + 40.dp)
        .padding(horizontal = 32.dp)
        .fillMaxWidth()
    Text(
        text = feedback,
        modifier = modifier,
        color = AppTheme.colors.textBodyPrimary,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.subtitle,
    )
}

@Composable
private fun ManualCaptureButton(scope: BoxScope, onClick: () -> Unit) {
    // visible is fixed to true, so whether the button appears is decided only by the caller's
    // isManualCapture check.
    AnimatedVisibility(
        visible = true,
        modifier = with(scope) { Modifier.align(Alignment.BottomCenter) }
            .padding(bottom = 60.dp),
        enter = fadeIn() + scaleIn(),
        exit = fadeOut() + scaleOut()
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = stringResource(R.string.onboard_sdk_face_scan_manual_capture_instructions),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.label
            )
            Spacer(modifier = Modifier.height(12.dp))
            // A 64 dp circular shutter button. clip comes before background and clickable, so both
            // the fill and the ripple stay inside the circle.
            Box(
                modifier = Modifier
                    .size(64.dp)
                    .clip(CircleShape)
                    .background(AppTheme.palette.brand50)
                    .clickable(onClick = onClick),
                contentAlignment = androidx.compose.ui.Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = R.drawable.onboard_sdk_selfie_btn_shutter_icon),
                    contentDescription = null
                )
            }
        }
    }
}
