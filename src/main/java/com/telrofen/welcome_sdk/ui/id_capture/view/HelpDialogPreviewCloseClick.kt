/*
 * No-op close callback: invoking it calls the empty onCloseClick.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

internal object HelpDialogPreviewCloseClick : () -> Unit {

   override fun invoke() {
      onCloseClick()
   }

   fun onCloseClick() {}
}
