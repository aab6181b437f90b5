/*
 * Renders TopInfo with fixed sample text, a check-badge drawable, the theme's brand colour and
 * false.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.runtime.Composable
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.AppTheme

internal object TopInfoPreviewContent {

   @Composable
   fun renderTopInfo() {
      TopInfo(
         "Title",
         "Subtitle",
         R.drawable.onboard_sdk_check_badge,
         AppTheme.colors.brand,
         false
      )
   }
}
