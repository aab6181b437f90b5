/*
 * Coroutine exception handler for ID capture that logs each uncaught failure and passes it to the
 * view model's handleError.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.commons.exceptions.IncodeException

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import timber.log.Timber

internal class CaptureExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: IdCaptureViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // IncodeException instances pass through; any other throwable is wrapped in
        // UnknownException, while the log keeps the original.
        val wrapped = exception as? IncodeException ?: IncodeException.UnknownException(exception)
        Timber.e(exception, "Error during ID capture upload")
        viewModel.handleError(wrapped)
    }
}
