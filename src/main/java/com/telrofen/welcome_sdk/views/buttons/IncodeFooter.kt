/*
 * Draws a horizontally and vertically centered footer row holding a checkmark icon, a caption
 * string and a small logo. Each of the three children is marked invisible to accessibility
 * services, so screen readers skip the whole footer. The images pass empty content descriptions
 * because of this. The caller's modifier is applied to the Row, with wrapContentSize appended so
 * the row sizes itself to its children.
 */
package com.telrofen.welcome_sdk.views.buttons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.ExperimentalComposeUiApi
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.AppTheme

/**
 * The opt-in is required because invisibleToUser is an experimental Compose UI semantics API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun IncodeFooter(
    modifier: Modifier = Modifier
) {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier.wrapContentSize()
    ) {
        Image(
            painter = painterResource(id = R.drawable.onboard_sdk_cloud_checkmark),
            contentDescription = "",
            modifier = Modifier.semantics { invisibleToUser() },
        )
        // The caption uses the theme's bodyMedium style, with its color replaced by
        // surfaceNeutralDark at half opacity.
        Text(
            modifier = Modifier
                .padding(horizontal = 4.dp)
                .semantics { invisibleToUser() },
            text = stringResource(id = R.string.onboard_sdk_id_document_selection_footer),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.bodyMedium.copy(
                AppTheme.colors.surfaceNeutralDark.copy(alpha = 0.5F)
            )
        )
        // The logo's height is fixed at 14dp, and it is shifted 1dp upward from its centered
        // position.
        Image(
            painter = painterResource(id = R.drawable.onboard_sdk_logo_footer),
            contentDescription = "",
            modifier = Modifier
                .height(14.dp)
                .offset(0.dp, (-1).dp)
                .semantics { invisibleToUser() },
        )
    }

}
