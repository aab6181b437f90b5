/*
 * Pairs a document with whether it has been signed; it starts unsigned.
 */
package com.telrofen.welcome_sdk.ui.aes

import com.telrofen.welcome_sdk.data.remote.beans.Document

internal data class DocumentState (val document: Document,
                                   val signed: Boolean = false)
