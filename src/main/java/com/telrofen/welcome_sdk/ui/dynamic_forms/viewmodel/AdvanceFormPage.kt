package com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel

import com.telrofen.welcome_sdk.results.DynamicFormsResult
import com.telrofen.welcome_sdk.results.ResultCode

/**
 * Advances to the next page of the form.
 *
 * If the current page is the last one, closes the screen and publishes the result.
 * Otherwise, moves to the next page and publishes it as the current state.
 */
internal fun DynamicFormsViewModel.advanceFormPage() {
    // last page
    if (currentPage == pages.lastIndex) {
        activityActionsHandler.closeScreenAction.invoke()
        // Any stored error, such as one set by ErrorFallback, makes the result ERROR; the
        // collected form answers are still included.
        publishResult(
            DynamicFormsResult(
                resultCode = if (error == null) ResultCode.SUCCESS else ResultCode.ERROR,
                error = error,
                formAnswers = formAnswers
            )
        )
    } else {
        // advance the page
        currentPage++
        _state.value = pages[currentPage]
    }
}
