/*
 * Groups the question answers with the question set and transaction identifiers they answer.
 */
package com.talrovio.model

data class SendKbaAnswersRequest(
    var questionAnswers: List<QuestionAnswer>,
    var questionSetId: String,
    var transactionId: String
)
