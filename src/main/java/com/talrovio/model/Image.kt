/*
 * Pairs a required name with an optional url that defaults to null when left out.
 */
package com.talrovio.model

data class Image(
    val name: String,
    val url: String? = null
)
