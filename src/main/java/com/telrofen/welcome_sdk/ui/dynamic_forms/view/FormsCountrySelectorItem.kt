/*
 * Draws the rows of the country list. OptionItem wraps FormsCountrySelectorItem, fixing isSelected
 * to false and turning the tap into a call that carries the row's own country. Each row lays out
 * the flag, a gap and the name in a horizontal Row. The check icon is added only when the row is
 * selected.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.commons.theme.AppTheme.AppColors
import com.telrofen.welcome_sdk.commons.theme.AppTheme.AppTypography
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.view.components.EmojiView

/** One row of the country list: flag, name, and a check mark on the chosen country. */
@Composable
internal fun FormsCountrySelectorItem(
    isSelected: Boolean,
    countryUiStateToDisplay: FormsCountrySelectorUiState.CountryUiState,
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the whole row, padding included, takes the tap.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 8.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        EmojiView(countryUiStateToDisplay.flagEmoji, AppTypography.majorSmall())
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) gives the name all width left after the flag and the 12dp gap, which pushes
        // the check mark to the end.
        Text(
            text = countryUiStateToDisplay.metadata.name,
            modifier = Modifier.weight(1f),
            style = AppTypography.questionStyle().copy(color = AppColors.questionColor()),
        )
        if (isSelected) {
            // A null contentDescription keeps accessibility services from announcing the icon.
            Icon(Icons.Default.Check, contentDescription = null, tint = AppColors.iconTint())
        }
    }
}

/** A row of the filtered list; a tap passes the row's country to [onClick]. */
@Composable
internal fun OptionItem(
    item: FormsCountrySelectorUiState.CountryUiState,
    onClick: (FormsCountrySelectorUiState.CountryUiState) -> Unit,
) {
    // Rows built here never show the check mark, because isSelected is always false.
    FormsCountrySelectorItem(isSelected = false, countryUiStateToDisplay = item, onClick = { onClick(item) })
}
