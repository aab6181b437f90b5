/*
 * Sends each form's formatted answer through repo, appends a matching record to formAnswers, then
 * publishes the adapter's output for that list.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel

import com.telrofen.welcome_sdk.results.DynamicFormQuestionnaireModel
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsInputUiState

import kotlinx.coroutines.withContext

// Submits every form answer one after another (blocking), records it locally,
// then finishes on the main dispatcher.
internal suspend fun DynamicFormsViewModel.onButtonClicked(baseForms: List<FormsInputUiState<*>>) {
    baseForms.forEach { baseForm ->
        val formJson = baseForm.getAnswerApiRequestFormatted()
        // blockingGet holds the calling thread until the request settles, and ErrorFallback's
        // result replaces any error.
        repo.submitDynamicForm(baseForm.id, formJson).onErrorResumeNext { throwable ->
            ErrorFallback(this)(throwable)
        }.blockingGet()
        // Stores the same formJson that was sent.
        formAnswers.add(
            DynamicFormQuestionnaireModel(
                repo.interviewId,
                baseForm.id,
                baseForm.questionText,
                baseForm.formInputType,
                DynamicFormQuestionnaireModel.AnswerModel(
                    formJson
                )
            )
        )
    }

    // Runs only after every form has been handled.
    withContext(dispatcherMain) {
        _dynamicFormInputs.value = inputAdapter.submitList(formAnswers)
    }
}
