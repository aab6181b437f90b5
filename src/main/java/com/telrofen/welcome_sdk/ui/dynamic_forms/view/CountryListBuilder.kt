/*
 * Builds the rows of a lazy country list from the state's filtered countries, one row per entry.
 * Because it implements (LazyListScope) -> Unit, an instance can be passed where a lazy list
 * content lambda is expected, and invoking it simply runs populateItems.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.focus.FocusManager
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

/**
 * Builder for country list items.
 */
internal class CountryListBuilder(
    private val state: FormsCountrySelectorUiState,
    private val onOptionSelected: (fieldId: String, option: FormsCountrySelectorUiState.CountryUiState) -> Unit,
    private val focusManager: FocusManager
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        populateItems(scope)
    }

    /**
     * Populates the LazyListScope with country items.
     */
    fun populateItems(scope: LazyListScope) {
        // Each row indexes into this one list, read when the scope is populated.
        val filteredOptions = state.filteredCountriesList

        // With a null key, rows are identified by position, and all rows share one content type.
        scope.items(
            count = filteredOptions.size,
            key = null,
            contentType = { null }
        ) { index ->
            val item = filteredOptions[index]
            // A new handler is made for each row; it is given the callback, state and focus
            // manager but not the row's item or index.
            val clickHandler = CountrySelectedLambda(onOptionSelected, state, focusManager)
            OptionItem(item, clickHandler)
        }
    }
}
