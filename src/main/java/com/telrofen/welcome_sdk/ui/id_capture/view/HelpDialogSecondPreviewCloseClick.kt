package com.telrofen.welcome_sdk.ui.id_capture.view

/**
 * Passed first by renderHelpDialog, so it fills the onCloseClick slot.
 */
internal object HelpDialogSecondPreviewCloseClick : () -> Unit {

   override fun invoke() {
      onCloseClick()
   }

   fun onCloseClick() {}
}
