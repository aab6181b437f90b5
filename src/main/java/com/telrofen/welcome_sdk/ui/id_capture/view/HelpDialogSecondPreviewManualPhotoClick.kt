package com.telrofen.welcome_sdk.ui.id_capture.view

/**
 * Passed last by renderHelpDialog, so it fills the third callback slot.
 */
internal object HelpDialogSecondPreviewManualPhotoClick : () -> Unit {

   override fun invoke() {
      onManualPhotoClick()
   }

   fun onManualPhotoClick() {}
}
