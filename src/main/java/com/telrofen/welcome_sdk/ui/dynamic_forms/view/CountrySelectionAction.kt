/*
 * A zero-argument action that passes the selector state's id to onSelected each time it runs.
 * Calling invoke and calling select do the same thing.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class CountrySelectionAction(
    private val onSelected: (String) -> Unit,
    private val state: FormsCountrySelectorUiState
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke(): Unit = select()

    fun select() =

        onSelected.invoke(state.id)
}
