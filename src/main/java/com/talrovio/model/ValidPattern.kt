/*
 * Pairs an optional pattern key with an optional value; both default to null.
 */
package com.talrovio.model

data class ValidPattern(
	val patternKey: String? = null,
	val patternValue: String? = null
)
