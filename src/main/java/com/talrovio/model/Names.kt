/*
 * Holds an internal string name beside a friendly value typed Any, so that value can be of any
 * type.
 */
package com.talrovio.model

data class Names(
    val friendly: Any,
    val internal: String
)
