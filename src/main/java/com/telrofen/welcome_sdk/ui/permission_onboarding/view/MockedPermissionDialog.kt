/*
 * Draws a fixed-size card of plain texts that imitates a permission prompt: a title, a subtitle
 * and two button labels aligned to the right. None of the labels reacts to taps. The composable
 * only reports layout coordinates through two callbacks, so a parent can place something over the
 * card or over the allow label. Both callbacks sit before the padding in their modifier chains, so
 * the reported bounds include that padding: the full 280dp card, and the allow label with its 8dp
 * margin on every side.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme

/**
 * A drawing of the system's camera permission dialog, so a screen can show the user which button to
 * tap. It reports where the dialog and its allow button are laid out; when [isMocked] it is hidden
 * from accessibility services, since it is only a picture.
 */
@Composable
internal fun MockedPermissionDialog(
    modifier: Modifier = Modifier,
    onDialogPositioned: (LayoutCoordinates) -> Unit = {},
    onAllowButtonPositioned: (LayoutCoordinates) -> Unit = {},
    isMocked: Boolean = false,
) {
    // The semantics modifier comes first so it covers the whole card. The 24dp padding comes after
    // the background, so the white rounded shape spans the full 280dp width and only the content
    // is inset, which leaves 232dp for the texts.
    Column(
        modifier = modifier
            .semantics(properties = MockedPermissionDialogInvisibility(isMocked))
            .onGloballyPositioned(onDialogPositioned)
            .width(280.dp)
            .background(Color.White, RoundedCornerShape(24.dp))
            .padding(24.dp),
    ) {
        Text(
            text = stringResource(R.string.onboard_sdk_permission_intro_title),
            style = IncodeTheme.Typography.Subtitle.copy(color = IncodeTheme.Color.Charcoal),
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.onboard_sdk_permission_intro_subtitle),
            style = IncodeTheme.Typography.Caption,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Arrangement.End packs both labels against the right edge in the order they are declared,
        // so the deny label sits to the left of the allow label.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            Text(
                text = stringResource(R.string.onboard_sdk_btn_do_not_allow),
                modifier = Modifier.padding(8.dp),
                style = IncodeTheme.Typography.Caption.copy(color = IncodeTheme.Color.Blue),
            )
            // Only this label reports its position. The deny label has no callback, so a parent
            // can point at the allow label but not at the deny label.
            Text(
                text = stringResource(R.string.onboard_sdk_permission_allow),
                modifier = Modifier
                    .onGloballyPositioned(onAllowButtonPositioned)
                    .padding(8.dp),
                style = IncodeTheme.Typography.Caption.copy(color = IncodeTheme.Color.Blue),
            )
        }
    }
}
