package com.telrofen.welcome_sdk.ui.id_capture.view

/**
 * Passed third by renderHelpDialog; invoking it only forwards to handleCancel.
 */
internal object ComposableSingletonsIdCaptureScreenKt6_5 : () -> Unit {

   override fun invoke() {
      handleCancel()
   }

   fun handleCancel() {}
}
