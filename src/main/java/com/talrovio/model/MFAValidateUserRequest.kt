/*
 * Bundles a user identifier and email as one immutable, value-compared record.
 */
package com.talrovio.model

data class MFAValidateUserRequest(
    val userId: String,
    val emailId: String
)
