/*
 * Holds one composable lambda that shows the cancel label from string resources, so the text
 * follows the current locale.
 */
package com.telrofen.welcome_sdk.ui.theme

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.telrofen.welcome_sdk.R

/**
 * Being an object, its lambda is built once and reused by every caller.
 */
object `ComposableSingletons$IncodeDialogDatePickerKt` {
    // Label content of the date picker dialog's cancel button.
    internal val `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.onboard_sdk_btn_cancel))
    }
}
