/*
 * Draws tappable icon buttons that are positioned inside an enclosing Box, with the close and help
 * variants taking their placement from the UX config in the IncodeColorSchemeLocal.localUxConfig
 * composition local. IncodeCloseButton and IncodeHelpButton choose a drawable, an accessibility
 * label and an alignment, then delegate the modifier chain and the image to IncodeIconButton. Any
 * caller must provide that local, as the previews do with CompositionLocalProvider, before either
 * variant is composed.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.CloseButtonPosition
import com.telrofen.welcome_sdk.commons.HelpButtonPosition
import com.telrofen.welcome_sdk.commons.IncodeUXConfig
import com.telrofen.welcome_sdk.commons.theme.AppTheme
import com.telrofen.welcome_sdk.commons.theme.IncodeColorSchemeLocal
import com.telrofen.welcome_sdk.ui.id_capture.toAlignment

/**
 * The enabled flag only decides whether status-bar padding is added, because clickable is always
 * applied. Modifiers wrap from left to right, so the tap area includes the 24 dp padding but not
 * the status-bar inset. The offset then shifts the icon inside that padded area. Because align is
 * BoxScope parent data, the button is placed in the caller's Box whatever its position in the
 * chain.
 */
@Composable
fun BoxScope.IncodeIconButton(
    painter: Painter,
    label: String,
    alignment: Alignment,
    onClick: () -> Unit,
    enabled: Boolean = false,
    tint: Color? = null,
    offset: DpOffset? = null,
) {

    // When enabled, the button is kept clear of the status bar.
    val modifier = Modifier
        .then(if (enabled) Modifier.statusBarsPadding() else Modifier)
        .clickable(onClick = onClick)
        .padding(horizontal = 24.dp, vertical = 24.dp)
        .then(if (offset != null) Modifier.offset(offset.x, offset.y) else Modifier)
        .align(alignment)

    // The outer Box carries the padded clickable modifier, and the inner Box centres the image
    // within it.
    Box(modifier, contentAlignment = Alignment.TopStart) {
        Box(contentAlignment = Alignment.Center) {
            // The label becomes the screen-reader description, and the polite live region lets
            // accessibility services announce changes without interrupting. When tint is null, no
            // colour filter is applied and the drawable keeps its own colours.
            Image(
                painter = painter, contentDescription = label,
                modifier = Modifier.semantics { liveRegion = LiveRegionMode.Polite }.wrapContentSize(),
                colorFilter = tint?.let { ColorFilter.tint(it) })
        }
    }
}

/**
 * Because enabled defaults to true, the close button gets status-bar padding unless the caller
 * opts out. Its corner comes from closeButtonPosition.
 */
@Composable
fun BoxScope.IncodeCloseButton(
    tint: Color = AppTheme.colors.iconSecondary,
    enabled: Boolean = true,
    onClick: () -> Unit,
) = IncodeIconButton(
    painter = painterResource(R.drawable.onboard_sdk_close_button),
    label = stringResource(R.string.onboard_sdk_id_scan_close_btn),
    alignment = IncodeColorSchemeLocal.localUxConfig.current.closeButtonPosition.toAlignment(),
    enabled = enabled,
    tint = tint,
    onClick = onClick
)

/**
 * By default, status-bar padding follows the isTopPosition value of the configured help position.
 * This keeps the inset tied to where the button is placed.
 */
@Composable
fun BoxScope.IncodeHelpButton(
    tint: Color = AppTheme.colors.iconSecondary,
    enabled: Boolean = IncodeColorSchemeLocal.localUxConfig.current.helpButtonPosition.isTopPosition,
    onClick: () -> Unit
) = IncodeIconButton(
    painter = painterResource(R.drawable.onboard_sdk_help_button),
    label = stringResource(R.string.onboard_sdk_id_scan_help_btn),
    alignment = IncodeColorSchemeLocal.localUxConfig.current.helpButtonPosition.toAlignment(),
    onClick = onClick,
    enabled = enabled,
    tint = tint
)

@Preview
@Composable
private fun PreviewButtons1() {
    // This preview sets help to TOP_LEFT and close to TOP_RIGHT so the two buttons show in
    // opposite top corners.
    val config = IncodeUXConfig.Builder()
        .setHelpButtonPosition(HelpButtonPosition.TOP_LEFT)
        .setCloseButtonPosition(CloseButtonPosition.TOP_RIGHT)
        .build()

    // Both button variants read the config from this local, so they need this provider to compose.
    CompositionLocalProvider(
        IncodeColorSchemeLocal.localUxConfig provides config
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            IncodeHelpButton { }
            IncodeCloseButton { }
        }
    }
}

@Preview
@Composable
private fun PreviewButtons2() {
    val config = IncodeUXConfig.Builder()
        .setHelpButtonPosition(HelpButtonPosition.TOP_RIGHT)
        .setCloseButtonPosition(CloseButtonPosition.TOP_LEFT)
        .build()

    CompositionLocalProvider(
        IncodeColorSchemeLocal.localUxConfig provides config
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            IncodeHelpButton { }
            IncodeCloseButton { }
        }
    }
}

@Preview
@Composable
private fun PreviewButtons3() {
    val config = IncodeUXConfig.Builder()
        .setHelpButtonPosition(HelpButtonPosition.BOTTOM_RIGHT)
        .setCloseButtonPosition(CloseButtonPosition.TOP_RIGHT)
        .build()

    CompositionLocalProvider(
        IncodeColorSchemeLocal.localUxConfig provides config
    ) {
        // In a Box, later children draw on top, so here the help button is drawn above the close
        // button.
        Box(modifier = Modifier.fillMaxSize()) {
            IncodeCloseButton { }
            IncodeHelpButton { }
        }
    }
}
