/*
 * Catches uncaught coroutine failures, logs them and passes them to the view model's showError. As
 * a coroutine context element, it only acts in coroutines whose context includes it.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

class InitIdCaptureExceptionHandler(private val model: InitIdCaptureViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e(exception)
        model.showError(exception)
    }
}
