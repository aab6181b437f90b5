/*
 * Carries a single required status string, and data class equality compares only that status.
 */
package com.talrovio.model

data class AttempsData(val status: String)
