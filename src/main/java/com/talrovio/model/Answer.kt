/*
 * Pairs an answer's text with its Long identifier; both are required and non-null.
 */
package com.talrovio.model

data class Answer(
    val answer: String,
    val answerId: Long
)
