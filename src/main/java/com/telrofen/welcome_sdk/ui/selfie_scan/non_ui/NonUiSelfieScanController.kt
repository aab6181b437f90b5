/*
 * Runs a selfie scan without the SDK's own screen, reporting progress through a
 * NonUiSelfieScanListener. start checks camera permission, builds a dependency provider bound to
 * the caller's preview and lifecycle, and forwards each view-model state to the listener through a
 * state adapter. Failures travel over ResultBus, where a one-shot subscription hands the first
 * errored SelfieScanResult to the listener. The control methods reach the view model through
 * null-safe calls, so they have no effect before start stores a provider or after finishSelfieScan
 * clears it.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.non_ui

import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.telrofen.camera.analysis.face.FaceAnalyzer
import com.telrofen.welcome_sdk.ResultBus
import com.telrofen.welcome_sdk.commons.PermissionChecker
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.commons.exceptions.toIncodeException
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.SelfieScanResult
import com.telrofen.welcome_sdk.ui.selfie_scan.di.SelfieScanDependencyProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.collect
import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class NonUiSelfieScanController(
  private val koin: Koin,
  val selfieScan: SelfieScan
) {

  private var listener: NonUiSelfieScanListener? = null
  private var provider: SelfieScanDependencyProvider? = null

  fun pauseAnalyzing(): Unit? {
    return provider?.selfieScanViewModel?.pauseAnalyzing()
  }

  fun continueAnalyzing(): Unit? {
    return provider?.selfieScanViewModel?.continueAnalyzing()
  }

  fun cancel() {
    ResultBus.publish(SelfieScanResult(ResultCode.USER_CANCELLED))
  }

  fun start(
    cameraPreview: PreviewView,
    lifecycleOwner: LifecycleOwner,
    listener: NonUiSelfieScanListener
  ) {
    // Reports the first failed selfie scan result to the listener
    lifecycleOwner.lifecycleScope.launch {
      // Subscribed before the permission check so that check's published error can reach the
      // listener; take(1) means later failures are not reported.
      ResultBus.results
        .ofType(SelfieScanResult::class.java)
        .filter { it.error != null }
        .take(1).collect {
          listener.onSelfieScanCompleted(it.error?.let(::toIncodeException))
        }
    }

    val permissionChecker = koin.scopeRegistry.rootScope.get<PermissionChecker>()
    // On denial the method returns with provider and listener still null, so the control methods
    // stay inert.
    if (!permissionChecker.isGranted(PermissionChecker.PermissionType.Camera)) {
      val e = IncodeException.PermissionNotGranted(
        "Camera permission is required for Selfie scan feature.",
        "android.permission.CAMERA"
      )
      ResultBus.publish(SelfieScanResult(ResultCode.ERROR, e))
      return
    }

    val provider = SelfieScanDependencyProvider(koin, selfieScan).init(
      lifecycleOwner = lifecycleOwner,
      cameraPreview = cameraPreview,
      faceSizeConstraint = FaceAnalyzer.FaceSizeConstraint(0.1f, 0.1f, 0.9f, 0.9f)
    )
    // Stored so the control methods can reach the view model.
    this.provider = provider
    this.listener = listener

    lifecycleOwner.lifecycleScope.launch {
      // The adapter turns each UI state from the view model into listener callbacks.
      val adapter = NonUiSelfieScanStateAdapter(listener, provider)
      provider.selfieScanViewModel.state.collect {
        adapter.adapt(uiState = it)
      }
    }

    // The guideline rectangle is sent before the view model starts.
    listener.onGuidelineUpdate(provider.cameraPreviewParams.toGuidelineRect())
    provider.selfieScanViewModel.start(lifecycleOwner.lifecycle)
  }

  fun startUpload() {
    listener?.onAnalyzingAndUploadingFrame()
    provider?.selfieScanViewModel?.startUpload()
  }

  fun retakePhoto() {
    provider?.selfieScanViewModel?.retakePhoto()
  }

  fun switchToManualCapture() {
    provider?.selfieScanViewModel?.switchToManualCapture()
  }

  fun triggerManualCapture() {
    provider?.selfieScanViewModel?.triggerManualCapture()
  }

  fun isManualCaptureMode(): Boolean {
    return provider?.selfieScanViewModel?.isManualCapture ?: false
  }

  fun finishSelfieScan() {
    // Cleanup runs after the continue click is handled, and clearing both fields means another
    // start is needed to scan again.
    provider?.selfieScanViewModel?.handleContinueClick()
    provider?.selfieScanViewModel?.cleanup()
    provider = null
    listener = null
  }

}
