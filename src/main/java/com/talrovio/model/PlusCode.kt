/*
 * Pairs two required strings, compound_code and global_code, neither of which has a default.
 */
package com.talrovio.model

data class PlusCode(
    val compound_code: String,
    val global_code: String
)
