package com.telrofen.welcome_sdk.results

/**
 * One answered question of the dynamic forms, as it was sent: the interview it belongs to, the
 * question's id, text and input type, and the answer.
 */
data class DynamicFormQuestionnaireModel(
    val interviewId: String?,
    val id: String,
    val questionText: String,
    val formInputType: String,
    val answer: AnswerModel
) {
    /** The answer in the form the server takes it. */
    data class AnswerModel(val value: String)
}
