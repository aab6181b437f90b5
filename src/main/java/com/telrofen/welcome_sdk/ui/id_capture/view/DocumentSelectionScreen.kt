/*
 * Lays out a close button, a centred column and a spinner. The column holds a title, one tappable
 * row per document and a footer, and the spinner sits over the column while loading. Each row is a
 * DocumentRow whose click emits one DocumentSelectionUiEventInit event. Rows are disabled while
 * loading, so no choice can be sent until loading ends.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.AppTheme
import com.telrofen.welcome_sdk.ui.id_capture.event.InitIdCaptureUiEvent
import com.telrofen.welcome_sdk.ui.id_capture.event.InitIdCaptureUiEvent.DocumentSelectionUiEventInit

/**
 * Lets the user pick the document to capture: an identity card, a passport, or a digital ID when
 * [hasDigitalId]; the choice goes to [onEvent]. While [isLoading] the choices wait behind a spinner.
 */
@Composable
internal fun DocumentSelectionScreen(
    onEvent: (InitIdCaptureUiEvent) -> Unit,
    onCloseClick: () -> Unit,
    hasDigitalId: Boolean,
    isLoading: Boolean,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // The close tap goes straight to onCloseClick, not through onEvent.
        IncodeCloseButton(onClick = onCloseClick)
        Column(modifier = Modifier.fillMaxWidth().align(Alignment.Center).padding(24.dp)) {
            Text(
                text = stringResource(R.string.onboard_sdk_document_selection_title),
                style = AppTheme.typography.title,
                modifier = Modifier.padding(bottom = 16.dp),
            )
            // Passing !isLoading as enabled turns off row clicks while the spinner shows.
            DocumentRow(R.string.onboard_sdk_document_selection_id_card, !isLoading) {
                onEvent(DocumentSelectionUiEventInit.IdentityCardSelected)
            }
            DocumentRow(R.string.onboard_sdk_document_selection_passport, !isLoading) {
                onEvent(DocumentSelectionUiEventInit.PassportSelected)
            }
            // Without a digital ID only the identity card and passport rows exist.
            if (hasDigitalId) {
                DocumentRow(R.string.onboard_sdk_document_selection_digital_id, !isLoading) {
                    onEvent(DocumentSelectionUiEventInit.DigitalIdSelected)
                }
            }
            Text(
                text = stringResource(R.string.onboard_sdk_id_document_selection_footer),
                style = AppTheme.typography.caption,
                modifier = Modifier.padding(top = 16.dp),
            )
        }
        // The spinner is declared after the column and shares its centre, so it draws over the
        // rows.
        if (isLoading) {
            CircularProgressIndicator(modifier = Modifier.size(48.dp).align(Alignment.Center), color = AppTheme.colors.brand)
        }
    }
}

/**
 * Each row is a full-width clickable text followed by a divider.
 */
@Composable
private fun DocumentRow(textResId: Int, enabled: Boolean, onClick: () -> Unit) {
    // Padding comes after clickable, so the 16dp vertical padding is inside the touch area.
    Text(
        text = stringResource(textResId),
        style = AppTheme.typography.subtitle,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = enabled, onClick = onClick)
            .padding(vertical = 16.dp),
    )
    // Every row adds a divider, including the last one before the footer.
    HorizontalDivider(color = AppTheme.colors.borderPrimary)
}
