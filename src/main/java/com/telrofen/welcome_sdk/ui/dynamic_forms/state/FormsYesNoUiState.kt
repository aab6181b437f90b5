package com.telrofen.welcome_sdk.ui.dynamic_forms.state

/**
 * A yes/no question of the dynamic forms; [answer] stays null until one of the two is picked.
 */
internal class FormsYesNoUiState(
    id: String,
    questionText: String,
    formInputType: String,
    isOptional: Boolean,
    override val answer: Boolean? = null,
) : FormsInputUiState<Boolean>(id, questionText, formInputType, isOptional, answer) {

    companion object {
        /** The question the screen's preview shows. */
        val previewData = FormsYesNoUiState(
            id = "preview",
            questionText = "Do you hold another nationality?",
            formInputType = "YES_NO",
            isOptional = false,
        )
    }
}
