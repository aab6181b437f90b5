/*
 * Holds ready-made composable lambdas as fields of nested objects, one object per screen name.
 * Because each is a val in an object, every read returns the same instance. The lambdas hold no
 * state and read theme colors, typography and string resources only when composed.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.AppTheme.AppColors
import com.telrofen.welcome_sdk.commons.theme.AppTheme.AppTypography

internal object ComposableSingletons {

    object DynamicFormsContainerScreenKt {
        val lambda1: @Composable () -> Unit = @Composable {
            Icon(Icons.Filled.Close, contentDescription = "Close")
        }
    }

    object FormsCountrySelectorScreenKt {
        /**
         * This icon has an empty content description; lambda3 draws an identical icon as a
         * separate instance.
         */
        val lambda1: @Composable () -> Unit = @Composable {
            Icon(
                imageVector = Icons.Default.Clear,
                contentDescription = "",
                tint = AppColors.clearIcon()
            )
        }

        /**
         * The hint style is copied with the theme's hint color, so that color overrides any color
         * the typography entry sets.
         */
        val lambda2: @Composable () -> Unit = @Composable {
            Text(
                text = stringResource(R.string.onboard_sdk_dynamic_forms_country_selector_hint),
                style = AppTypography.hint().copy(color = AppColors.hintText())
            )
        }

        val lambda3: @Composable () -> Unit = @Composable {
            Icon(
                imageVector = Icons.Default.Clear,
                contentDescription = "",
                tint = AppColors.clearIcon()
            )
        }

        // Renders no content.
        val lambda4: @Composable () -> Unit = @Composable {
        }
    }

    object FormsPhoneInputScreenKt {
        /**
         * The AnimatedVisibilityScope receiver means this lambda can only be invoked as
         * AnimatedVisibility content. The message is inset 6 dp horizontally and 6 dp on top.
         */
        val lambda1: @Composable AnimatedVisibilityScope.() -> Unit = @Composable {
            Text(
                text = stringResource(id = R.string.onboard_sdk_dynamic_forms_phone_format_not_valid_message),
                modifier = Modifier.padding(horizontal = 6.dp).padding(top = 6.dp),
                style = AppTypography.validationMessage().copy(color = AppColors.validationMessageText())
            )
        }
    }
}
