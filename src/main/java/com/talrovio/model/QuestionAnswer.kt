/*
 * Mutable pairing of answer and question ids, held as strings unlike Question's Long id.
 */
package com.talrovio.model

data class QuestionAnswer(var answerId : String, var questionId : String)
