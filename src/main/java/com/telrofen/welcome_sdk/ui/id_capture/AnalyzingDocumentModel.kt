/*
 * Pairs a title string resource ID with a progress value.
 */
package com.telrofen.welcome_sdk.ui.id_capture

data class AnalyzingDocumentModel(
    val titleResId: Int,
    val progress: Float
)
