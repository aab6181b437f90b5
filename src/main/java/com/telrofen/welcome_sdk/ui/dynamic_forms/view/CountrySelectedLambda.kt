/*
 * Turns a selected country into a call of onCountrySelected, paired with the selector state's id,
 * and then clears keyboard focus.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.ui.focus.FocusManager

import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState


internal class CountrySelectedLambda(
    private val onCountrySelected: (String, FormsCountrySelectorUiState.CountryUiState) -> Unit,
    private val state: FormsCountrySelectorUiState,
    private val focusManager: FocusManager
) : (FormsCountrySelectorUiState.CountryUiState) -> Unit {

    override fun invoke(selected: FormsCountrySelectorUiState.CountryUiState): Unit =
        select(selected)

    fun select(selected: FormsCountrySelectorUiState.CountryUiState) {
        onCountrySelected.invoke(state.id, selected)
        // This runs only after the callback returns. Passing true forces focus off even if the
        // focused element would keep it.
        focusManager.clearFocus(true)
    }
}
