/*
 * Stacks an optional icon, a title and an optional subtitle in a centred column.
 * CaptureScreenContent passes the success badge and the error flag that it derives from the
 * capture state.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.commons.theme.AppTheme

/**
 * The title and subtitle over the capture frame, with an optional status icon tinted [iconTint]
 * above them; [isError] draws the title in the warning colour.
 */
@Composable
internal fun TopInfo(
    title: String,
    subtitle: String?,
    @DrawableRes iconResId: Int?,
    iconTint: Color,
    isError: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null icon id leaves no space above the title.
        if (iconResId != null) {
            // Size comes before padding, so the 8dp bottom padding lies inside the 40dp square.
            // That leaves the painter a 40 by 32dp area.
            Image(
                painter = painterResource(iconResId),
                contentDescription = null,
                colorFilter = ColorFilter.tint(iconTint),
                modifier = Modifier.size(40.dp).padding(bottom = 8.dp),
            )
        }
        // Only the title changes colour with isError; the subtitle stays white.
        Text(
            text = title,
            style = AppTheme.typography.title,
            color = if (isError) AppTheme.colors.iconWarning else Color.White,
            textAlign = TextAlign.Center,
        )
        // A null or empty subtitle is skipped entirely, so no 4dp gap is left under the title.
        if (!subtitle.isNullOrEmpty()) {
            Text(
                text = subtitle,
                style = AppTheme.typography.body,
                color = Color.White,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(top = 4.dp),
            )
        }
    }
}
