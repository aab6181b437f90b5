/*
 * Pairs a northeast value with a southwest value, and both are required.
 */
package com.talrovio.model

data class Viewport(
    val northeast: Northeast,
    val southwest: Southwest
)
