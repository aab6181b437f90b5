package com.telrofen.welcome_sdk.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.commons.theme.AppTheme2
import com.telrofen.welcome_sdk.ui.composables.IncodeModuleHeader
import com.telrofen.welcome_sdk.views.buttons.IncodeFooter

/**
 * Passing any modifier replaces the default one, so callers who want the neutral surface
 * background must add it themselves.
 */
@Composable
fun IncodeScreen(
    modifier: Modifier = Modifier.background(AppTheme2.colors.surfaceNeutralLight),
    title: String = "",
    onBack: (() -> Unit)? = null,
    showHeader: Boolean = false,
    showFooter: Boolean = false,
    statusBarPadding: Boolean = true,
    navigationBarPadding: Boolean = true,
    content: @Composable BoxScope.() -> Unit
) {
    Column(
        modifier = modifier.fillMaxSize().semantics { paneTitle = title },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (statusBarPadding) {
            // An empty Spacer padded by the status bar inset is exactly that tall, so everything
            // below starts under the status bar.
            Spacer(Modifier.statusBarsPadding())
        }

        if (showHeader) {
            IncodeModuleHeader(onClose = onBack)
        }

        // The weight is applied after the header, footer and spacers are measured, so content gets
        // only the leftover height and the footer stays at the bottom.
        Box(
            modifier = Modifier.fillMaxSize().weight(1f, true),
            contentAlignment = androidx.compose.ui.Alignment.TopStart,
            content = content
        )

        if (showFooter) {
            IncodeFooter(modifier = Modifier.padding(bottom = 16.dp))
        }

        if (navigationBarPadding) {
            Spacer(Modifier.navigationBarsPadding())
        }
    }
}
