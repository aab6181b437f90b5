package com.telrofen.welcome_sdk.ui.id_capture.view

/**
 * Passed last to renderDialog, so it fills the third callback slot.
 */
internal object ComposableSingletonsIdCaptureScreenKt7_3 : () -> Unit {

   override fun invoke() {
      handleBack()
   }

   fun handleBack() {}
}
