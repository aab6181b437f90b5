/*
 * Draws a single styled Text as the bubble, using the caller's text or the tutorial hint resource
 * by default.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telrofen.welcome_sdk.R

/**
 * A short hint in a dark rounded bubble, shown over the camera preview.
 */
@Composable
internal fun TooltipBubble(
  text: String = stringResource(R.string.onboard_sdk_id_capture_tutorial_hint),
  modifier: Modifier = Modifier,
) {
  // The caller's modifier comes first and sits outside. The background is applied before the
  // padding, so the rounded colour also covers the 12dp by 8dp padding.
  Text(
    text = text,
    color = Color.White,
    fontSize = 14.sp,
    modifier = modifier
      .background(Color(0xCC212121), RoundedCornerShape(8.dp))
      .padding(horizontal = 12.dp, vertical = 8.dp),
  )
}
