/*
 * Read-only question text, numeric id and its Answer options.
 */
package com.talrovio.model

data class Question(
    val answers: List<Answer>,
    val question: String,
    val questionId: Long
)
