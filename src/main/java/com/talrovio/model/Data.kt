/*
 * Bundles a confirmation code, a QR code string and a token.
 */
package com.talrovio.model

data class Data(
    val confirmationCode: String,
    val qrCode: String,
    val token: String
)
