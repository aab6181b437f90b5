package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

/**
 * Default no-op callback taking a string and a country state, used by the forms country
 * selector screen.
 */
internal object OnCountryStateUpdated : (String, FormsCountrySelectorUiState.CountryUiState) -> Unit {

    fun onCountryStateUpdated(code: String, state: FormsCountrySelectorUiState.CountryUiState) {
    }

    /**
     * Holds no state and ignores both arguments, so invoking it never changes the passed country
     * state.
     */
    override fun invoke(code: String, state: FormsCountrySelectorUiState.CountryUiState) {
        return onCountryStateUpdated(code, state)
    }
}
