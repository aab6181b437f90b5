package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.runtime.Composable

internal object ComposableSingletonsIdCaptureScreenKt6 {

   @Composable
   fun renderHelpDialog() {
      // The three handlers are positional, so swapping two objects swaps their roles.
      IdCaptureHelpDialog(
         ComposableSingletonsIdCaptureScreenKt6_1,
         ComposableSingletonsIdCaptureScreenKt6_4,
         ComposableSingletonsIdCaptureScreenKt6_5
      )
   }
}
