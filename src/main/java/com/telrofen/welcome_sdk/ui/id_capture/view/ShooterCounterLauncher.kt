/*
 * Holds a shot count and a frame rectangle fixed at construction, and passes both to
 * ShooterCounter whenever this composable is invoked.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.ui.geometry.Rect
import androidx.compose.runtime.Composable

internal class ShooterCounterLauncher(
  private val shotCount: Int,
  private val frame: Rect,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    ShooterCounter(shotCount = shotCount, frame = frame)
  }
}
