/*
 * Renders the tooltip bubble on its own, called with no arguments.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.runtime.Composable

@Composable
internal fun TooltipBubblePreview() {
    TooltipBubble()
}
