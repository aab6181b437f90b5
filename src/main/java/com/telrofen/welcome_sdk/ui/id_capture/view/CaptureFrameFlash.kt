package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color

/**
 * A white flash over the capture frame when the photo is taken; it fades out once, each time the
 * frame changes.
 */
@Composable
internal fun BoxScope.CaptureFrameFlash(rect: Rect) {
  val alpha = remember(rect) { Animatable(1f) }
  LaunchedEffect(rect) {
    alpha.animateTo(0f, animationSpec = tween(durationMillis = 300))
  }
  Canvas(modifier = Modifier.matchParentSize()) {
    drawRect(color = Color.White, topLeft = rect.topLeft, size = rect.size, alpha = alpha.value)
  }
}
