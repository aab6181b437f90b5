/*
 * Places the countdown number centred inside the capture frame. The frame's pixel bounds are
 * converted to dp with the current density.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The countdown before the photo is taken, drawn over the capture frame (frame in pixels).
 */
@Composable
internal fun ShooterCounter(shotCount: Int, frame: Rect) {
  // Offset and size take dp, so each pixel value is divided by the density. For example,
  // frame.left 300px at density 2 gives 150dp.
  val density = LocalDensity.current
  // The offset moves the box to the frame's top-left and the size matches the frame, so centring
  // the content puts the digit in the frame's middle.
  Box(
    modifier = Modifier
      .offset(x = with(density) { frame.left.toDp() }, y = with(density) { frame.top.toDp() })
      .size(width = with(density) { frame.width.toDp() }, height = with(density) { frame.height.toDp() }),
    contentAlignment = Alignment.Center,
  ) {
    // The count is printed as given, with no lower bound.
    Text(text = shotCount.toString(), color = Color.White, fontSize = 64.sp, fontWeight = FontWeight.Bold)
  }
}
