package com.telrofen.welcome_sdk.ui.id_capture.view

/**
 * Stateless singleton: every dialog gets this same callback instance, compared by identity.
 */
internal object ComposableSingletonsIdCaptureScreenKt6_1 : () -> Unit {

   override fun invoke() {
      handleDismiss()
   }

   fun handleDismiss() {}
}
