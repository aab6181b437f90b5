package com.telrofen.welcome_sdk.ui.id_capture.view

/**
 * Middle callback of renderHelpDialog; one shared instance serves every composition.
 */
internal object HelpDialogSecondPreviewLetsScanClick : () -> Unit {

   override fun invoke() {
      onLetsScanClick()
   }

   fun onLetsScanClick() {}
}
