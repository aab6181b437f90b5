/*
 * Builds a rounded hint card with a 32 dp icon on the left and a title over a subtitle beside it,
 * vertically centred, on the theme's light neutral surface.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.commons.theme.AppTheme

/**
 * A rounded box with an icon beside a title and a subtitle, telling the user what to change so the
 * ID can be captured.
 */
@Composable
internal fun CaptureHintBox(
    title: String,
    subtitle: String,
    @DrawableRes iconResId: Int,
    modifier: Modifier = Modifier,
) {
    // The background is applied before the padding, so the colour also fills the padded area; the
    // caller's modifier comes first and places the card.
    Row(
        modifier = modifier
            .background(AppTheme.colors.surfaceNeutralLight, RoundedCornerShape(16.dp))
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no content description, so screen readers announce only the two texts.
        Image(
            painter = painterResource(iconResId),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
        )
        Spacer(Modifier.width(12.dp))
        // The title and subtitle stack in a column, each styled from the theme's typography.
        Column {
            Text(text = title, style = AppTheme.typography.subtitle)
            Text(text = subtitle, style = AppTheme.typography.body)
        }
    }
}
