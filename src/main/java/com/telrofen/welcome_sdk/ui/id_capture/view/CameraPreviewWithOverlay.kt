/*
 * Lays the camera preview view under a Compose canvas that dims everything except a rounded
 * capture frame. The frame's size comes from the canvas width and the document's width-to-height
 * ratio. Its outline turns to the warning colour while an info model is set.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.viewinterop.AndroidView
import com.telrofen.welcome_sdk.commons.theme.AppTheme
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUIConfigs
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

/**
 * The camera preview [view] with the capture frame cut out of a dimmed overlay: an ID card's shape,
 * or a passport's, turned upright when the frame spec is vertical. The tooltip shows under the frame
 * while the camera is live, when [configs] enable it.
 */
@Composable
internal fun CameraPreviewWithOverlay(view: View, uiState: CaptureUiState, configs: CaptureUIConfigs) {
    Box(modifier = Modifier.fillMaxSize()) {
        // A View can have only one parent, so it is detached from any earlier parent before the
        // AndroidView takes it; re-adding it while still attached would throw.
        AndroidView(
            factory = { (view.parent as? ViewGroup)?.removeView(view); view },
            modifier = Modifier.fillMaxSize(),
        )
        val spec = uiState.captureFrameSpec
        val ratio = if (spec.documentType == DocumentType.PASSPORT) 125f / 88f else 85.6f / 54f
        val frameColor = if (uiState.infoModel != null) AppTheme.colors.iconWarning else Color.White
        // Offscreen compositing keeps the Clear blend inside this canvas layer, so it cuts a hole
        // in the dim down to the preview instead of erasing through to the window.
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen),
        ) {
            val scale = if (uiState.condensePreviewIdNeeded) 0.85f else 1f
            // Example: on a 1000 px wide canvas, for an ID card that is not condensed, the width
            // is 880 and the height is 880 / 1.585 ≈ 555; a vertical spec swaps these to 555 wide
            // by 880 high.
            var width = size.width * 0.88f * scale
            var height = width / ratio
            if (spec.vertical) {
                height = width
                width = height / ratio
            }
            val topLeft = Offset((size.width - width) / 2f, (size.height - height) / 2f)
            val corner = CornerRadius(16f, 16f)
            // Order matters: the dim is drawn first, then the frame is cleared out of it, then its
            // outline is stroked on top.
            drawRect(Color.Black.copy(alpha = 0.6f))
            drawRoundRect(Color.Transparent, topLeft, Size(width, height), corner, blendMode = BlendMode.Clear)
            drawRoundRect(frameColor, topLeft, Size(width, height), corner, style = Stroke(width = 6f))
        }
        // The tooltip stays hidden while an info model is set, which is the same case that colours
        // the frame with the warning colour.
        if (configs.isTooltipEnabled && uiState.showCameraPreview && uiState.infoModel == null) {
            TooltipBubble(modifier = Modifier.align(androidx.compose.ui.Alignment.BottomCenter))
        }
    }
}
