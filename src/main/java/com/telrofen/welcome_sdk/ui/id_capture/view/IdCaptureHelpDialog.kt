/*
 * Shows a rounded help panel for ID capture with a close button, a title, a swipeable carousel of
 * four capture tips, dot indicators, a scan button and an optional link for taking the photo
 * manually. One PagerState is created in the dialog and passed to both the carousel and the dots,
 * so swiping the carousel moves the highlighted dot. Each carousel card fades and shrinks
 * vertically as it moves away from the centred page. The caller owns the flow through three
 * callbacks; the dialog itself keeps no state beyond the pager position.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.google.android.material.math.MathUtils
import com.telrofen.welcome_sdk.DisplayMode
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeColorPalette
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.views.buttons.IncodeButton

import kotlin.math.abs

/**
 * Help dialog for ID capture with a carousel of capture tips.
 */
@Composable
fun IdCaptureHelpDialog(
    onCloseClick: () -> Unit,
    onLetsScanClick: () -> Unit,
    onManualPhotoClick: () -> Unit,
    showManualPhotoButton: Boolean = true
) {
    val titleStyle = IncodeTheme.typography.title

    Box(
        Modifier
            .padding(horizontal = 14.dp, vertical = 60.dp)
            .fillMaxWidth(0.9f)
            .background(IncodeTheme.colors.surfaceNeutralLight, RoundedCornerShape(30.dp)),
        contentAlignment = Alignment.Center
    ) {
        // The close button is a direct child of the Box, not the Column, so it is placed by the
        // Box's centre alignment unless IncodeCloseButton applies its own alignment.
        IncodeCloseButton(onClick = onCloseClick)

        // Centered column
        Column(
            modifier = Modifier
                .padding(top = 40.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.onboard_sdk_id_capture_help_title),
                style = titleStyle,
                textAlign = TextAlign.Center,
            )
            Text(
                text = stringResource(R.string.onboard_sdk_id_capture_help_subtitle),
                style = IncodeTheme.typography.subtitle,
                modifier = Modifier
                    .padding(top = 12.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center
            )

            // The weighted spacers split the Column's leftover height in the ratio 0.2 : 0.3 : 0.1
            // : 0.05 : 0.1 (0.75 in total), so with 150dp spare this one gets 0.2 / 0.75 × 150 =
            // 40dp. On a short screen they all shrink together instead of pushing the button off
            // the panel.
            Spacer(modifier = Modifier.weight(0.2f))

            // The list is rebuilt on every recomposition; its order sets the page order and the
            // dot order.
            val items = listOf(
                HelpCarouselItem(
                    painterResource(R.drawable.onboard_sdk_id_capture_help_align),
                    stringResource(R.string.onboard_sdk_id_capture_help_align_title),
                    stringResource(R.string.onboard_sdk_id_capture_help_align_subtitle)
                ),
                HelpCarouselItem(
                    painterResource(R.drawable.onboard_sdk_id_capture_help_blur),
                    stringResource(R.string.onboard_sdk_id_capture_help_blur_title),
                    stringResource(R.string.onboard_sdk_id_capture_help_blur_subtitle)
                ),
                HelpCarouselItem(
                    painterResource(R.drawable.onboard_sdk_id_capture_help_glare),
                    stringResource(R.string.onboard_sdk_id_capture_help_glare_title),
                    stringResource(R.string.onboard_sdk_id_capture_help_glare_subtitle)
                ),
                HelpCarouselItem(
                    painterResource(R.drawable.onboard_sdk_id_capture_help_dark),
                    stringResource(R.string.onboard_sdk_id_capture_help_darkness_title),
                    stringResource(R.string.onboard_sdk_id_capture_help_darkness_subtitle)
                )
            )

            // pageCount is a lambda read by the pager, so it always matches the list length (four
            // here).
            val pagerState = rememberPagerState(pageCount = { items.size })
            // The same pagerState goes to HelpCarousel and DotIndicators; with separate states,
            // the dots would not follow swipes.
            HelpCarousel(items, pagerState)

            Spacer(modifier = Modifier.weight(0.3f))

            DotIndicators(
                state = pagerState,
                pageCount = items.size
            )

            Spacer(modifier = Modifier.weight(0.1f))

            IncodeButton(
                modifier = Modifier
                    .padding(start = 22.dp, end = 22.dp)
                    .fillMaxWidth(),
                onClick = onLetsScanClick,
                text = stringResource(R.string.onboard_sdk_id_capture_lets_scan)
            )

            Spacer(modifier = Modifier.weight(0.05f))

            // When the flag is false, the link and its trailing 0.1 spacer are both left out, so
            // the remaining weights total 0.65 and each remaining spacer gets a larger share.
            if (showManualPhotoButton) {
                val manualPhotoTextStyle = IncodeTheme.typography.linkText.copy(
                    color = IncodeTheme.colors.linkTextDefault
                )

                Text(
                    text = stringResource(id = R.string.onboard_sdk_id_capture_help_manual_photo_button_text),
                    style = manualPhotoTextStyle,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.clickable(onClick = onManualPhotoClick)

                )

                Spacer(modifier = Modifier.weight(0.1f))
            }
        }
    }
}

@Composable
private fun HelpCarousel(
    items: List<HelpCarouselItem>,
    state: PagerState
) {
    // Horizontal content padding of 30dp leaves part of each neighbouring card visible on either
    // side of the current one.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        HorizontalPager(
            state = state,
            contentPadding = PaddingValues(horizontal = 30.dp),
            pageSpacing = 10.dp,
            verticalAlignment = Alignment.Top
        ) {
            // it is the page index supplied by the pager, 0 until items.size, so it stays within
            // the list's bounds.
            val item = items[it]
            Card(
                Modifier.carouselTransition(it, state)
            ) {
                // A null content description makes accessibility services skip the image; the
                // title and subtitle below carry the tip.
                Image(painter = item.image, contentDescription = null)
                // Both texts are capped at two lines with an ellipsis, so a long translation
                // cannot make one card taller than the others.
                Text(
                    text = item.title,
                    style = IncodeTheme.typography.caption,
                    modifier = Modifier
                        .padding(top = 20.dp, bottom = 4.dp)
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
                Text(
                    text = item.subtitle,
                    style = IncodeTheme.typography.subtitle,
                    modifier = Modifier
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}

@Composable
private fun DotIndicators(
    modifier: Modifier = Modifier,
    state: PagerState,
    pageCount: Int
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Draws one 8dp circle per page; only the index equal to state.currentPage gets the
        // inverse colour, so exactly one dot is highlighted.
        for (i in 0 until (pageCount)) {
            val color =
                if (state.currentPage == i) IncodeColorPalette.inverseSurface else IncodeColorPalette.surfaceContainerHighest

            Box(
                modifier = Modifier
                    .padding(horizontal = 6.dp)
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(color)
            )
        }
    }
}

/**
 * All state reads happen inside the graphicsLayer block, so scrolling updates the layer's alpha
 * and scale as the pager moves.
 */
private fun Modifier.carouselTransition(page: Int, pagerState: PagerState): Modifier =
    this.graphicsLayer {
        // The distance in pages from the settled position: at rest the current page gives 0 and a
        // neighbour gives 1. With currentPage 0 and fraction 0.25, page 1 gives |0 − 1 + 0.25| =
        // 0.75.
        val pageOffset = abs(
            (pagerState.currentPage - page) + pagerState
                .currentPageOffsetFraction
        )

        // Clamping keeps pages two or more away at the same minimum as a direct neighbour.
        // Distance 0.75 gives an amount of 0.25 and alpha 0.5 + 0.5 × 0.25 = 0.625; distance 0
        // gives full opacity.
        alpha = MathUtils.lerp(
            0.5f,
            1f,
            1f - pageOffset.coerceIn(0f, 1f)
        )

        // Uses the same amount as alpha, so distance 0.75 gives 0.8 + 0.2 × 0.25 = 0.85.
        val scale = MathUtils.lerp(
            0.8f,
            1f,
            1f - pageOffset.coerceIn(0f, 1f)
        )
        // Only the vertical axis is scaled, so card widths and the pager spacing stay fixed while
        // cards further from the centre look shorter.
        scaleY = scale
    }

/**
 * The 480dp-high preview shows how the weighted spacers shrink on a short screen.
 */
@Preview(name = "Phone", device = "spec:width=320dp,height=480dp,dpi=240")
@Composable
private fun PreviewHelpScreenOnSmallEstateDevice() {
    IncodeTheme.Theme(displayMode = DisplayMode.LIGHT) {
        IdCaptureHelpDialog(onCloseClick = { }, onLetsScanClick = { }, onManualPhotoClick = { })
    }
}

/**
 * The 640dp-high preview shows the same dialog with more leftover height for the spacers.
 */
@Preview(name = "Phone", device = "spec:width=320dp,height=640dp,dpi=240")
@Composable
private fun PreviewHelpScreenOnRegularDevice() {
    IncodeTheme.Theme(displayMode = DisplayMode.LIGHT) {
        IdCaptureHelpDialog(onCloseClick = { }, onLetsScanClick = { }, onManualPhotoClick = { })
    }
}
