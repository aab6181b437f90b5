/*
 * Holds a single status string, required at construction and never null.
 */
package com.talrovio.model

data class VerifyAttempt(
	val status: String
)
