package com.telrofen.welcome_sdk.ui.id_capture.view

/**
 * Middle callback of renderDialog; one shared instance serves every composition.
 */
internal object ComposableSingletonsIdCaptureScreenKt7_4 : () -> Unit {

   override fun invoke() {
      handleClose()
   }

   fun handleClose() {}
}
