/*
 * Carries the one email address that a PIN should be sent to.
 */
package com.talrovio.model

data class SendEmailPinRequest(
    val emailAddress: String
)
