/*
 * A singleton text and country callback with no effect. Its invoke forwards to consume, which
 * ignores both arguments, so a caller can pass it where a handler is required but nothing should
 * happen.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal object IgnoreStringAndCountrySecond : Lambda<Unit>(2),
    Function2<String, FormsCountrySelectorUiState.CountryUiState, Unit> {

    override fun invoke(p1: String, p2: FormsCountrySelectorUiState.CountryUiState): Unit =
        consume(p1, p2)

    fun consume(
        text: String,
        country: FormsCountrySelectorUiState.CountryUiState
    ) {
    }
}
