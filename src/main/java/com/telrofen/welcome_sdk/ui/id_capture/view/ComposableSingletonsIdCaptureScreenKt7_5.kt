package com.telrofen.welcome_sdk.ui.id_capture.view

/**
 * Passed first to renderDialog despite its highest number, filling the first slot.
 */
internal object ComposableSingletonsIdCaptureScreenKt7_5 : () -> Unit {

   override fun invoke() {
      handleRetry()
   }

   fun handleRetry() {}
}
