package com.telrofen.welcome_sdk.ui.id_capture

import androidx.compose.ui.Alignment
import com.telrofen.welcome_sdk.commons.CloseButtonPosition
import com.telrofen.welcome_sdk.commons.HelpButtonPosition

/** Where in the screen's box a close button at this position sits. */
fun CloseButtonPosition.toAlignment(): Alignment = when (this) {
    CloseButtonPosition.TOP_LEFT -> Alignment.TopStart
    CloseButtonPosition.TOP_RIGHT -> Alignment.TopEnd
}

/** Where in the screen's box a help button at this position sits. */
fun HelpButtonPosition.toAlignment(): Alignment = when (this) {
    HelpButtonPosition.TOP_LEFT -> Alignment.TopStart
    HelpButtonPosition.TOP_RIGHT -> Alignment.TopEnd
    HelpButtonPosition.BOTTOM_RIGHT -> Alignment.BottomEnd
}
