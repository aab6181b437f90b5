/*
 * Pairs an image painter with title and subtitle text for one carousel entry.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.ui.graphics.painter.Painter

internal data class HelpCarouselItem(
    val image: Painter,
    val title: String,
    val subtitle: String,
    )
