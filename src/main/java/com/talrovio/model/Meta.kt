/*
 * Holds three values typed Any, so callers must cast before use.
 */
package com.talrovio.model

data class Meta(
    val advancedAccess: Any,
    val firstName: Any,
    val prsId: Any
)
