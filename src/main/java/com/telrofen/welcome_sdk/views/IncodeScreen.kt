/*
 * Builds a full-height screen frame as a Column: an optional status-bar spacer, an optional module
 * header, a Box holding the caller's content, an optional footer and an optional navigation-bar
 * spacer, from top to bottom. Callers pass their content as a BoxScope lambda that starts at the
 * top-left of the remaining space. When screenshot prevention is on, a DisposableEffect sets the
 * window's secure flag while the screen is in composition.
 */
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
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.commons.theme.AppTheme
import com.telrofen.welcome_sdk.ui.composables.IncodeModuleHeader
import com.telrofen.welcome_sdk.views.buttons.IncodeFooter

@Composable
fun IncodeScreen(
    modifier: Modifier = Modifier.background(AppTheme.colors.surfaceNeutralLight),
    title: String = "",
    onBack: (() -> Unit)? = null,
    showHeader: Boolean = false,
    showFooter: Boolean = false,
    statusBarPadding: Boolean = true,
    navigationBarPadding: Boolean = true,
    showBack: Boolean = false,
    hideIntroNavigation: Boolean = false,
    preventScreenshots: Boolean = false,
    content: @Composable BoxScope.() -> Unit
) {
    if (preventScreenshots) {
        // The window stays secure while this screen is shown.
        val window = (LocalContext.current as? android.app.Activity)?.window
        // Keyed on the window, so if the window changes the old one's flag is cleared before the
        // new one's is set.
        DisposableEffect(window) {
            window?.addFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE)
            onDispose { window?.clearFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE) }
        }
    }
    Column(
        modifier = modifier.fillMaxSize().semantics { paneTitle = title },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (statusBarPadding) {
            Spacer(Modifier.statusBarsPadding())
        }

        // The back header is left out when there is no intro step to go back to.
        if (showHeader || (showBack && !hideIntroNavigation)) {
            // This shows, for example, with showBack true and hideIntroNavigation false, even
            // though showHeader is false.
            IncodeModuleHeader(onClose = onBack)
        }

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
