/*
 * Calls PreviewCaptureScreenSmallEstateProblem each time this composable function object is
 * invoked.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.runtime.Composable

internal class PreviewLauncher : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    PreviewCaptureScreenSmallEstateProblem()
  }
}
