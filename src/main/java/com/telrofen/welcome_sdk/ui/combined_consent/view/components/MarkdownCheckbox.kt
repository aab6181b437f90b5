package com.telrofen.welcome_sdk.ui.combined_consent.view.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.commons.theme.AppTheme
import com.telrofen.welcome_sdk.ui.combined_consent.CheckboxState

/**
 * One consent of the combined consent: its checkbox and text. Toggling reports the new checked
 * state; the state itself lives in the view model.
 */
@Composable
internal fun MarkdownCheckbox(
    checkboxState: CheckboxState,
    onToggle: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, end = 20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Checkbox(
            checked = checkboxState.isChecked,
            onCheckedChange = onToggle
        )
        Text(
            text = checkboxState.text,
            style = AppTheme.typography().body
        )
    }
}
