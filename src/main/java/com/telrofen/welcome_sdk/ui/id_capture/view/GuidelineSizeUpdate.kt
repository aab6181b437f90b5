/*
 * Recomputes the capture guideline rectangle in a suspend block and writes it to shared Compose
 * state. It chooses a condensed guideline when the screen is small relative to the current
 * guideline.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import com.telrofen.welcome_sdk.ui.id_capture.CaptureGuidelineSpecs
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class GuidelineSizeUpdate(
  private val screenSize: Size,
  private val guidelineState: MutableState<Rect>,
  private val uiState: CaptureUiState,
  private val skipPreviewGuidelineUpdate: Boolean,
  private val previewView: View,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // For example, a 2000 screen side over an 1100 guideline side gives about 1.82, which is below
    // 1.97, so the UI state flag decides. A zero-size guideline gives Infinity and no condensing.
    val condensePreviewIdNeeded =
      (screenSize.maxDimension / guidelineState.value.maxDimension)
        .also { Timber.d("screenSize/captureFrame ratio: $it.") }
        .let { ratio ->
          uiState.condensePreviewIdNeeded && ratio < 1.97f
        }
    if (!skipPreviewGuidelineUpdate) {
      guidelineState.value =
        CaptureGuidelineSpecs.deriveCaptureGuidelineSize(
          captureFrameSpec = uiState.captureFrameSpec,
          previewView = previewView,
          condensePreviewIdNeeded = condensePreviewIdNeeded,
        )
    }
  }
}
