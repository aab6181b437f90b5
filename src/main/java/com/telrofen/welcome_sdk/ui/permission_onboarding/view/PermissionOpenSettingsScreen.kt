/*
 * Shows a full-screen prompt with a warning icon, a title, a subtitle and one button, all texts
 * taken from string resources, and reports the button tap only as
 * PermissionOnboardingEvent.OnOpenSystemSettingsClicked through onEvent. Two previews render it
 * inside AppTheme in light and dark mode.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.telrofen.welcome_sdk.DisplayMode
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.ThemeTextStyles
import com.telrofen.welcome_sdk.commons.theme.AppTheme
import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent
import com.telrofen.welcome_sdk.views.buttons.IncodeButton

@Composable
internal fun PermissionOpenSettingsScreen(
    onEvent: (event: PermissionOnboardingEvent) -> Unit
) {
    // Background comes before padding, so the surface color fills the whole screen while content
    // is inset 40dp and then kept clear of the system bars.
    Column(
        modifier = Modifier
            .background(AppTheme.colors.surfaceNeutralLight)
            .fillMaxSize()
            .padding(40.dp)
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This spacer and the one before the button take equal shares of the free height, so the
        // button stays at the bottom; the Center arrangement is then left with no slack.
        Spacer(modifier = Modifier.weight(1f))
        // A null contentDescription makes the icon decorative for accessibility, and the tint
        // recolors the drawable with the theme warning color in either display mode.
        Image(
            painter = painterResource(id = R.drawable.onboard_sdk_results_status_warn_neutral),
            modifier = Modifier.size(32.dp),
            contentDescription = null,
            colorFilter = ColorFilter.tint(AppTheme.colors.iconWarning)
        )
        Text(
            text = stringResource(id = R.string.onboard_sdk_permission_open_setting_camera_title),
            modifier = Modifier.padding(top = 28.dp),
            style = ThemeTextStyles.title(AppTheme.typography),
            textAlign = TextAlign.Center
        )
        // Vertical padding keeps at least 28dp above the button even when the weighted spacers
        // shrink to zero on short screens.
        Text(
            text = stringResource(id = R.string.onboard_sdk_permission_open_setting_camera_subtitle),
            modifier = Modifier.padding(vertical = 28.dp),
            style = AppTheme.typography.subtitle,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.weight(1f))
        // Only the event is emitted; whoever handles onEvent must open the settings.
        IncodeButton(
            onClick = { onEvent(PermissionOnboardingEvent.OnOpenSystemSettingsClicked) },
            text = stringResource(id = R.string.onboard_sdk_permission_open_setting_action)
        )
    }
}

@Preview
@Composable
private fun PreviewPermissionOpenSettingsContentLight() {
    // The empty handler makes the button do nothing in the preview.
    AppTheme(
        displayMode = DisplayMode.LIGHT,
        content = {PermissionOpenSettingsScreen {}}
    )

}
@Preview
@Composable
private fun PreviewPermissionOpenSettingsContentDark() {
    AppTheme(
        displayMode = DisplayMode.DARK,
        content = {PermissionOpenSettingsScreen {}}
    )
}
