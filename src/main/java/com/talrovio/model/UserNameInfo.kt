/*
 * Wraps a single flag telling whether a username is available.
 */
package com.talrovio.model

data class UserNameInfo(
	val usernameAvailable: Boolean
)
