/*
 * Bundles an integer icon, a text label and a DocumentSelectionType into one immutable value.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

data class CompactButtonData(
    val icon: Int,
    val text: String,
    val type: DocumentSelectionType,
)
