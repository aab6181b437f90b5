/*
 * Sign-in request body with a username and a password.
 */
package com.talrovio.model

data class SignInRequestData(
    val username: String,
    val password: String
)
