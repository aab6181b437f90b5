/*
 * No-op lets-scan callback: invoking it calls the empty onLetsScanClick.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

internal object HelpDialogPreviewLetsScanClick : () -> Unit {

   override fun invoke() {
      onLetsScanClick()
   }

   fun onLetsScanClick() {}
}
