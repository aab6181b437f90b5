package com.telrofen.welcome_sdk.ui.id_capture.view

/**
 * Passed third by renderHelpDialog; invoking it only forwards to onManualPhotoClick.
 */
internal object HelpDialogPreviewManualPhotoClick : () -> Unit {

   override fun invoke() {
      onManualPhotoClick()
   }

   fun onManualPhotoClick() {}
}
