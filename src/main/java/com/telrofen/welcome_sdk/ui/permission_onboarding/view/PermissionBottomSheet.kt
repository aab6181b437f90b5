/*
 * Shows a permission introduction as a modal bottom sheet over a full-screen black backdrop.
 * PermissionIntroBottomSheet creates a sheet state that refuses the Hidden value and hands it,
 * with the event callback, to PermissionModalBottomSheet, which wraps ModalBottomSheet with
 * back-press dismissal turned off and an empty dismiss handler. BottomSheetContent renders a
 * title, a subtitle and two buttons. The buttons only report events through onEvent, so removing
 * the sheet is left to the caller.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.SecureFlagPolicy
import com.telrofen.welcome_sdk.DisplayMode
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.AppTheme
import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent
import com.telrofen.welcome_sdk.views.buttons.ButtonStyle
import com.telrofen.welcome_sdk.views.buttons.IncodeButton

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PermissionIntroBottomSheet(
    onEvent: (PermissionOnboardingEvent) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.black)
    ) {
        // confirmValueChange returns false for Hidden, so swipes or other requests that would move
        // the sheet to Hidden are rejected. The sheet stays up until the caller stops composing
        // it.
        PermissionModalBottomSheet(
            sheetState = rememberModalBottomSheetState(
                confirmValueChange = { it != SheetValue.Hidden }
            ),
            onEvent = onEvent
        )
    }
}

/**
 * The caller supplies the state, so a state built without the Hidden check lets the sheet be
 * swiped away even though the dismiss handler does nothing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PermissionModalBottomSheet(
    sheetState: SheetState,
    onEvent: (PermissionOnboardingEvent) -> Unit
) {
    ModalBottomSheet(
        onDismissRequest = {
            // The sheet cannot be dismissed until the user allows or denies the permission
        },
        sheetState = sheetState,
        contentColor = AppTheme.palette.surfaceSecondary50,
        containerColor = AppTheme.palette.surfaceSecondary50,
        properties = ModalBottomSheetProperties(
            securePolicy = SecureFlagPolicy.Inherit,
            isFocusable = true,
            shouldDismissOnBackPress = false
        ),
        content = { BottomSheetContent(onEvent) },
    )
}

@Composable
private fun BottomSheetContent(onEvent: (PermissionOnboardingEvent) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(start = 24.dp, end = 24.dp)
    ) {
        Text(
            text = stringResource(R.string.onboard_sdk_permission_intro_title),
            style = AppTheme.typography.headline
        )

        Spacer(Modifier.height(8.dp))

        Text(
            text = stringResource(R.string.onboard_sdk_permission_intro_subtitle),
            style = AppTheme.typography.body
        )

        Spacer(Modifier.height(16.dp))

        // The row spreads across the column width, which is already inset by 24dp on each side.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Both buttons use weight(1f), so they split the row equally after the 8dp gap. On a
            // 360dp-wide screen, 360 - 48 = 312, and 312 - 8 = 304, so each button is 152dp wide.
            IncodeButton(
                text = stringResource(R.string.onboard_sdk_btn_do_not_allow),
                modifier = Modifier.weight(1f),
                style = ButtonStyle.Secondary,
                onClick = { onEvent(PermissionOnboardingEvent.OnIntroDoNotAllowPermissionClicked) }
            )

            IncodeButton(
                text = stringResource(R.string.onboard_sdk_btn_allow),
                modifier = Modifier.weight(1f),
                onClick = { onEvent(PermissionOnboardingEvent.OnIntroAllowPermissionClicked) }
            )
        }
    }
}

@Preview
@Composable
private fun PreviewBottomSheetContent() {
    // The preview passes an empty onEvent, so the buttons do nothing there.
    AppTheme(displayMode = DisplayMode.LIGHT) {
        BottomSheetContent(onEvent = {})
    }
}
