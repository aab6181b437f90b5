/*
 * A singleton handler for a text and country pair that reacts to nothing. It can fill a callback
 * slot of this type where no response is wanted, because invoke hands both values to consume.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal object IgnoreStringAndCountryFirst : Lambda<Unit>(2),
    Function2<String, FormsCountrySelectorUiState.CountryUiState, Unit> {

    override fun invoke(p1: String, p2: FormsCountrySelectorUiState.CountryUiState): Unit =
        consume(p1, p2)

    /**
     * The body is empty, so both arguments are dropped and Unit is returned.
     */
    fun consume(
        text: String,
        country: FormsCountrySelectorUiState.CountryUiState
    ) {
    }
}
