package com.telrofen.welcome_sdk.ui.id_capture.view

/**
 * Passed second by renderHelpDialog; keeps no state between invocations.
 */
internal object ComposableSingletonsIdCaptureScreenKt6_4 : () -> Unit {

   override fun invoke() {
      handleConfirm()
   }

   fun handleConfirm() {}
}
