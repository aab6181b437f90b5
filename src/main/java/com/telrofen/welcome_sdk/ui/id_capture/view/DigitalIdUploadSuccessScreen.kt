/*
 * Shows the screen that confirms a digital ID was processed, with a success header, a bordered
 * preview of the uploaded document and a continue button. DigitalIdUploadSuccessScreen builds the
 * layout inside IncodeScreen.Screen and reports the user's choice only through onEvent. HeaderInfo
 * draws the icon, title and subtitle, and takes its text styles from headerTitleStyle and
 * headerSubtitleStyle, which pick a light or dark look from one flag.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.AppTheme
import com.telrofen.welcome_sdk.commons.theme.IncodeColorSchemeLocal
import com.telrofen.welcome_sdk.commons.theme.ThemeTextStyles
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVerifyFace
import com.telrofen.welcome_sdk.ui.id_capture.StatusColor
import com.telrofen.welcome_sdk.ui.id_capture.event.InitIdCaptureUiEvent
import com.telrofen.welcome_sdk.views.IncodeScreen
import com.telrofen.welcome_sdk.views.buttons.IncodeButton

/**
 * Back handling is left to IncodeScreen through onBack and showBackButton, and the continue button
 * is the only place that calls onEvent. The uri may be null and is passed unchanged to the
 * preview.
 */
@Composable
internal fun DigitalIdUploadSuccessScreen(
    onEvent: (InitIdCaptureUiEvent) -> Unit,
    onBack: (() -> Unit)?,
    showBackButton: Boolean,
    uri: Uri?
) {
    IncodeScreen.Screen(
        modifier = Modifier.background(AppTheme.colorScheme().surfaceNeutralLight),
        voiceOver = stringResource(R.string.onboard_sdk_tutorial_front_voice_over),
        onBackPressed = onBack,
        isBrandingVisible = true,
        showBackButton = showBackButton,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The weight 1f here and the weight 2f below the preview split the free height
                // 1:2. With 300dp free, 100dp goes above the header and 200dp below the preview,
                // so the content sits in the upper part of the screen.
                Spacer(Modifier.weight(1f))
                HeaderInfo(
                    stringResource(R.string.onboard_sdk_id_capture_successfully_processed),
                    stringResource(R.string.onboard_sdk_digital_id_lets_continue),
                    R.drawable.onboard_sdk_is_success_oval,
                    StatusColor.SUCCESS.toIconColor(),
                    false
                )
                Spacer(Modifier.height(40.dp))
                Box(
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    // The border colour is read from the current local colour scheme, so it
                    // follows whichever scheme the surrounding theme provides.
                    val colors = IncodeColorSchemeLocal.localColorScheme().current
                    PdfPreviewWithFallback(
                        pdfUri = uri,
                        modifier = Modifier
                            .size(164.dp, 240.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .border(
                                width = 4.dp,
                                color = colors.borderPositive,
                                shape = RoundedCornerShape(8.dp)
                            )
                    )
                }
                Spacer(
                    modifier = Modifier.weight(2f)
                )
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(Modifier.height(38.dp))
                    IncodeButton(
                        modifier = Modifier
                            .padding(bottom = 16.dp)
                            .semantics(mergeDescendants = true) { },
                        onClick = {
                            onEvent(InitIdCaptureUiEvent.ContinueFromDigitalIdSuccess)
                        },
                        text = stringResource(R.string.onboard_sdk_btn_continue)
                    )
                }
            }
        }
    )
}

@Composable
fun HeaderInfo(
    title: String,
    subtitle: String?,
    @DrawableRes iconResId: Int?,
    iconColor: Color?,
    isDark: Boolean
) {
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null icon id draws a 60dp spacer in place of the image. This gives the title a similar
        // gap above it whether or not an icon is shown.
        if (iconResId != null) {
            Image(
                painter = painterResource(iconResId),
                contentDescription = null,
                modifier = Modifier
                    .padding(bottom = 18.dp)
                    .fillMaxWidth()
                    .height(32.dp),
                colorFilter = iconColor?.let { ColorFilter.tint(it) }
            )
        } else {
            Spacer(Modifier.height(60.dp))
        }

        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .semantics {
                    // An assertive live region makes accessibility services read the title out at
                    // once when it appears or changes, interrupting other speech.
                    liveRegion = LiveRegionMode.Assertive
                },
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            style = headerTitleStyle(isDark)
        )
        // A null subtitle leaves out the second text line completely instead of drawing an empty
        // one.
        subtitle?.let {
            Text(
                text = it,
                modifier = Modifier
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                style = headerSubtitleStyle(isDark)
            )
        }
    }
}

@Composable
private fun headerTitleStyle(isDark: Boolean): TextStyle {
    // The base title style is looked up indirectly through the theme's style resolver
    return if (isDark) {
        // Both branches build the same arguments. The dark branch then only replaces the text
        // colour with gray0.
        val args = arrayOf<Any>(AppTheme.typography())
        val first = ResponseVerifyFace.dispatchSeed()
        val second = ResponseVerifyFace.dispatchSeed()
        // The three stored seeds are taken before the call, and the fourth is taken while the
        // arguments are evaluated. As a result, resolve receives the fourth seed in the sixth
        // position, ahead of the third seed.
        val third = ResponseVerifyFace.dispatchSeed()
        val baseStyle = ThemeTextStyles.resolve(
            args, -53501311, first, second, 53501311, ResponseVerifyFace.dispatchSeed(), third
        ) as TextStyle
        baseStyle.copy(color = AppTheme.colors().gray0)
    } else {
        val args = arrayOf<Any>(AppTheme.typography())
        val first = ResponseVerifyFace.dispatchSeed()
        val second = ResponseVerifyFace.dispatchSeed()
        val third = ResponseVerifyFace.dispatchSeed()
        ThemeTextStyles.resolve(
            args, -53501311, first, second, 53501311, ResponseVerifyFace.dispatchSeed(), third
        ) as TextStyle
    }
}

@Composable
private fun headerSubtitleStyle(isDark: Boolean): TextStyle {
    // The subtitle style works like the title style: the dark variant swaps only the colour, to
    // gray300, and the light variant uses the theme subtitle style unchanged.
    return if (isDark) {
        AppTheme.typography().subtitleStyle().copy(color = AppTheme.colors().gray300)
    } else {
        AppTheme.typography().subtitleStyle()
    }
}

@Composable
private fun PreviewDigitalIdUploadSuccessScreen() {
    // The screen is composed with no-op callbacks and Uri.EMPTY, so the preview gets a URI that
    // holds nothing. The back button is shown.
    DigitalIdUploadSuccessScreen(
        onEvent = {},
        onBack = {},
        showBackButton = true,
        uri = Uri.EMPTY
    )
}
