/*
 * Renders IdCaptureHelpDialog using fixed handler objects for its three callbacks.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.runtime.Composable

internal object HelpDialogSecondPreviewContent {

   @Composable
   fun renderHelpDialog() {
      // Arguments are positional, so this order must match the dialog's parameters.
      IdCaptureHelpDialog(
         HelpDialogSecondPreviewCloseClick,
         HelpDialogSecondPreviewLetsScanClick,
         HelpDialogSecondPreviewManualPhotoClick
      )
   }
}
