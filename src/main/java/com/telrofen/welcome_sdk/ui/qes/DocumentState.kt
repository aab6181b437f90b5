/*
 * Pairs a document with its signed flag, which starts false.
 */
package com.telrofen.welcome_sdk.ui.qes

import com.telrofen.welcome_sdk.data.remote.beans.Document

internal data class DocumentState(
    val document: Document,
    val signed: Boolean = false
)
