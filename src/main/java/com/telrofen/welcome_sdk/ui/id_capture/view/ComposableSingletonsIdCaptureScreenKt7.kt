package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.runtime.Composable

internal object ComposableSingletonsIdCaptureScreenKt7 {

   @Composable
   fun renderDialog() {
      // The order 7_5, 7_4, 7_3 is deliberate: slot position decides each handler's role.
      IdCaptureHelpDialog(
         ComposableSingletonsIdCaptureScreenKt7_5,
         ComposableSingletonsIdCaptureScreenKt7_4,
         ComposableSingletonsIdCaptureScreenKt7_3
      )
   }
}
