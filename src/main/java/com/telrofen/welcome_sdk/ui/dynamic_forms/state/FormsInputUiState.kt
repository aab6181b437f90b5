package com.telrofen.welcome_sdk.ui.dynamic_forms.state

/**
 * A question of the dynamic forms on screen, with the user's answer so far.
 */
internal open class FormsInputUiState<T>(
    val id: String,
    val questionText: String,
    val formInputType: String,
    val isOptional: Boolean,
    open val answer: T? = null
) {
    /** The answer as the server takes it. */
    open fun getAnswerApiRequestFormatted(): String = answer?.toString().orEmpty()
}

/**
 * One page of the dynamic forms: its title and questions.
 */
internal data class DynamicFormsScreenUiState(
    val title: String? = null,
    val questions: List<FormsInputUiState<*>> = emptyList()
)
