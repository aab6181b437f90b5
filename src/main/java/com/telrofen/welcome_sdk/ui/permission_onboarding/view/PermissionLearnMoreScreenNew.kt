/*
 * Renders a screen that explains why permissions are needed: a tinted warning icon, a title, three
 * icon-and-text rows, an allow button and an optional close button. The public entry composable
 * reads the view model's state and passes only its close-button flag to a stateless content
 * composable. Taps are reported back through `onEvent` as `PermissionOnboardingEvent` values, so
 * the caller decides what allowing or quitting does. Two previews draw the content in the light
 * and dark themes.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.telrofen.welcome_sdk.DisplayMode
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.AppTheme
import com.telrofen.welcome_sdk.ui.id_capture.view.IncodeCloseButton
import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent
import com.telrofen.welcome_sdk.ui.permission_onboarding.viewmodel.PermissionViewModel
import com.telrofen.welcome_sdk.views.buttons.IncodeButton

/**
 * Each entry pairs a drawable with a string resource, and the rows appear on screen in this list's
 * order; every icon gets the same secondary tint.
 */
private val imageTexts = listOf(
    ImageText(R.drawable.onboard_sdk_camera_badge, R.string.onboard_sdk_permission_rationale_p1),
    ImageText(R.drawable.onboard_sdk_bank_card_badge, R.string.onboard_sdk_permission_rationale_p2),
    ImageText(R.drawable.onboard_sdk_check_badge, R.string.onboard_sdk_permission_rationale_p4)
)

@Composable
internal fun PermissionLearnMoreScreenNew(
    model: PermissionViewModel,
    onEvent: (PermissionOnboardingEvent) -> Unit
) {
    // `collectAsStateWithLifecycle` stops collecting while the lifecycle is below STARTED and
    // recomposes whenever the state changes; only `showCloseButton` is read from it.
    val state by model.state.collectAsStateWithLifecycle()

    PermissionLearnMoreContent(state.showCloseButton, onEvent)
}

@Composable
private fun PermissionLearnMoreContent(
    showCloseButton : Boolean,
    onEvent: (PermissionOnboardingEvent) -> Unit
) {
    // A Box is used so the close button, drawn after the Column, sits on top of it instead of
    // taking a place in the vertical flow.
    Box(modifier = Modifier.background(AppTheme.colors().surfaceNeutralLight)
    ) {
        // `systemBarsPadding` comes before `padding`, so the 70dp top gap is measured from below
        // the status bar rather than from the screen edge.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding()
                .padding(start = 24.dp, end = 24.dp, top = 70.dp)
                .background(AppTheme.colors().surfaceNeutralLight),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Image(
                painter = painterResource(R.drawable.onboard_sdk_results_status_warn),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .align(Alignment.CenterHorizontally),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(AppTheme.colors().iconWarning)
            )
            Text(
                text = stringResource(R.string.onboard_sdk_permission_intro_title),
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 16.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = AppTheme.typography().title()
            )
        // Each `ImageText` becomes one row, with the icon on the left and its text top-aligned
        // beside it.
        imageTexts.forEach {
            Row(
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 16.dp)
                    .align(Alignment.Start),
                verticalAlignment = Alignment.Top,
            ) {
                Image(
                    painter = painterResource(it.image),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 8.dp),
                    colorFilter = ColorFilter.tint(AppTheme.colors().iconSecondary)
                )

                Text(
                    text = stringResource(it.text),
                    style = AppTheme.typography().body()
                )
            }
        }

        // The two weighted spacers split the column's leftover height 1 : 0.25. For example, 500dp
        // of free space puts 400dp above the buttons and 100dp below them.
        Spacer(Modifier.weight(1f))

        // Disabled button with transparent content
        Button(
            onClick = { onEvent(PermissionOnboardingEvent.OnQuitClicked)},
            modifier = Modifier
                .padding(top = 14.dp, bottom = 14.dp)
                .align(Alignment.CenterHorizontally),
            enabled = false,
            colors = ButtonDefaults.textButtonColors(
                contentColor = Color.Transparent,
                disabledContentColor = Color.Transparent
            ),
        ) {
            Text(
                text = "",
                style = AppTheme.typography().button()
            )
        }
        // The arguments are positional: a modifier that centres the button, a click handler that
        // sends `OnLearnMoreAllowPermissionClicked`, and the localized label.
        IncodeButton(
            Modifier.align(Alignment.CenterHorizontally),
            {onEvent(PermissionOnboardingEvent.OnLearnMoreAllowPermissionClicked)},
            stringResource(R.string.onboard_sdk_permission_allow),
        )

        Spacer(Modifier.weight(0.25f))
        }

        // The close button appears only when the view model's state asks for it. It sends the same
        // `OnQuitClicked` event as the disabled button above.
        if (showCloseButton){
            IncodeCloseButton(onClick = { onEvent(PermissionOnboardingEvent.OnQuitClicked) })
        }
    }
}

/**
 * Both previews force the close button on and pass a no-op handler, so they show the fullest
 * layout without needing a view model.
 */
@Preview(name = "Light Mode", showBackground = true)
@Composable
private fun PreviewPermissionRationaleContentLight() {
    AppTheme(DisplayMode.LIGHT) {
        PermissionLearnMoreContent(showCloseButton = true, onEvent = {})
    }
}

/**
 * Unlike the light preview, this one does not set `showBackground`, so the only background is the
 * Box's theme surface colour.
 */
@Preview(name = "Dark Mode")
@Composable
private fun PreviewPermissionRationaleContentDark() {
    AppTheme(DisplayMode.DARK) {
        PermissionLearnMoreContent(showCloseButton = true, onEvent = {})
    }
}
