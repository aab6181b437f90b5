package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.telrofen.welcome_sdk.ui.id_capture.SuggestionBoxModel

internal object SuggestionHintBoxContent {

   // Shows the hint box for the current suggestion; nothing is drawn when there is none.
   @Composable
   fun renderHintBox(scope: AnimatedContentScope, model: SuggestionBoxModel?) {
      if (model != null) {
         // Title and subtitle are looked up from resource ids during composition, so they follow
         // the current configuration's locale.
         CaptureHintBox(
            stringResource(model.titleResId),
            stringResource(model.subtitleResId),
            model.iconResId
         )
      }
   }
}
