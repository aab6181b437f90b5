/*
 * Holds one consent checkbox's id, label, optionality and checked flag.
 */
package com.telrofen.welcome_sdk.ui.combined_consent

internal data class CheckboxState(
    val checkboxId: String = "",
    var isChecked: Boolean = true,
    val text: String = "",
    val isOptional: Boolean = false
)//data class CheckboxState
