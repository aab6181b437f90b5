/*
 * Request body carrying a single user name.
 */
package com.talrovio.model

data class UserNameAvailRequest(
    val userName: String
)
