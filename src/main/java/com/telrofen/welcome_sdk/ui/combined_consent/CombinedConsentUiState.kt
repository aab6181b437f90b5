/*
 * Immutable snapshot of consent text, checkbox states and a loaded flag; by default the list holds
 * one default checkbox.
 */
package com.telrofen.welcome_sdk.ui.combined_consent

internal data class CombinedConsentUiState(
    val languageConsentId: String = "",
    val title: String = "",
    val terms: String = "",
    val consents: List<CheckboxState> = listOf(CheckboxState()),
    val isPageLoaded: Boolean = false
)
