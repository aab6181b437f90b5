package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

/**
 * Listener for search text changes.
 */
internal class SearchTextChangeListener(
    private val onCountryChanged: (fieldId: String, value: String) -> Unit,
    private val state: FormsCountrySelectorUiState
) : (String) -> Unit {

    override fun invoke(text: String) {
        onSearchTextChanged(text)
    }

    /**
     * Forwards the search text together with the field id.
     */
    fun onSearchTextChanged(text: String) {
        // The field id is added so a shared callback can tell which selector changed. The text is
        // passed on unchanged, including an empty string.
        onCountryChanged(state.id, text)
    }
}
