/*
 * Draws a country picker for a form question: a header row, a search field, a divider and a
 * scrolling list of countries. Every value shown is read from the state given to the constructor,
 * and user actions leave only through the callbacks, so typing or choosing shows up only once the
 * caller supplies new state. Render builds the layout and creates the focus manager and
 * interaction source that the search field and the list rows share. Search edits go to
 * onSearchTextChanged and row taps go to onCountrySelected.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.commons.theme.AppTheme.AppColors
import com.telrofen.welcome_sdk.commons.theme.AppTheme.AppTypography
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.view.components.EmojiView

/**
 * Holds no mutable UI data of its own. The state is fixed for the life of the instance, so showing
 * new search text or a new answer needs a new instance built with new state.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class FormsCountrySelectorContent(
    private val state: FormsCountrySelectorUiState,
    private val onCountryChanged: (
        questionId: String, iso3: String?
    ) -> Unit,
    private val onSearchTextChanged: (text: String) -> Unit,
    private val onCountrySelected: (
        questionId: String,
        countryUiStateToDisplay: FormsCountrySelectorUiState.CountryUiState
    ) -> Unit,
) {

    /**
     * Declared on RowScope, so it can only be called from inside a Row. The same interactionSource
     * goes to the inner field and to the decoration box, so the outline's focused and unfocused
     * styling follows the real field.
     */
    @Composable
    private fun RowScope.renderSearchField(
        localFocusManager: FocusManager,
        interactionSource: MutableInteractionSource
    ) {
        // Read once, so the inner field and the decoration box always show the same text.
        val searchedText = state.searchedText

        // The field is controlled. It always shows state.searchedText, so typed text appears only
        // after a callback updates the state. Every edit is passed to onSearchTextChanged.
        BasicTextField(
            value = searchedText,
            onValueChange = { text ->
                onSearchTextChanged(text)
            },
            modifier = Modifier
                .background(color = AppColors.searchFieldBackground())
                .fillMaxWidth(),
            textStyle = AppTypography
                .majorSmall()
                .copy(
                    fontWeight = FontWeight.SemiBold
                ),
            singleLine = true,
            interactionSource = interactionSource,
            decorationBox = { innerTextField ->
                OutlinedTextFieldDefaults.DecorationBox(
                    value = searchedText,
                    visualTransformation = VisualTransformation.None,
                    innerTextField = innerTextField,
                    singleLine = true,
                    enabled = true,
                    interactionSource = interactionSource,
                    contentPadding = PaddingValues(5.dp),
                    colors = OutlinedTextFieldDefaults.colors(
                        unfocusedBorderColor = AppColors.dividerColor()
                    ),
                )

                LaunchedEffect(Unit) {
                    // Keyed on Unit, so this runs once when the decoration box enters composition
                    // and not on later recompositions. It forces focus off, so the field does not
                    // start focused when the picker opens.
                    localFocusManager.clearFocus(true)
                }
            },
        )
    }

    /**
     * Entry point for this content. It reads state on every recomposition, so a new searchedText,
     * answer or filteredCountriesList is redrawn directly.
     */
    @Composable
    fun Render() {
        Box(
            contentAlignment = Alignment.Center
        ) {
            Column(modifier = Modifier.fillMaxSize()) {
                // Captured here and passed to both the search field and each row's click handler,
                // so both clear focus through the same manager.
                val localFocusManager = LocalFocusManager.current
                // Remembered so the same source lives across recompositions. A new one on each
                // pass would drop the field's focus and press state.
                val interactionSource = remember { MutableInteractionSource() }

                Column(modifier = Modifier.fillMaxWidth()) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The 8.dp spacers sit on both sides of the leading icon to keep it apart
                        // from the row edge and from the text field.
                        Spacer(modifier = Modifier.width(8.dp))

                        // When an answer exists, its flag emoji takes the place of the search
                        // icon. With a null answer the run branch shows the magnifier instead.
                        state.answer?.let { answer ->
                            EmojiView(
                                answer.flagEmoji,
                                AppTypography.majorSmall(),
                            )
                        } ?: run {
                            Icon(
                                imageVector = Icons.Default.Search,
                                contentDescription = "Search",
                                tint = AppColors.iconTint(),
                            )
                        }

                        Spacer(modifier = Modifier.width(8.dp))

                        renderSearchField(
                            localFocusManager = localFocusManager,
                            interactionSource = interactionSource,
                        )
                    }
                    Divider(
                        color = AppColors.dividerColor(),
                        thickness = 2.dp
                    )

                    // Only the visible rows are composed, so long country lists stay cheap to
                    // draw.
                    LazyColumn {
                        // Each key joins fieldId and iso3Code, so "q1" with "FRA" gives "q1FRA".
                        // LazyColumn throws on duplicate keys, so no two entries may share both
                        // values. A row is marked selected when it equals state.answer. A tap
                        // reports the row's fieldId and item, then forces focus off the search
                        // field.
                        items(
                            items = state.filteredCountriesList,
                            key = { countryUiState ->
                                countryUiState.fieldId.plus(countryUiState.metadata.iso3Code)
                            }
                        ) { countryUiStateToDisplay ->
                            FormsCountrySelectorItem(
                                isSelected = state.answer == countryUiStateToDisplay,
                                countryUiStateToDisplay = countryUiStateToDisplay,
                                onClick = {
                                    onCountrySelected.invoke(
                                        countryUiStateToDisplay.fieldId,
                                        countryUiStateToDisplay
                                    )

                                    localFocusManager.clearFocus(true)
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}
