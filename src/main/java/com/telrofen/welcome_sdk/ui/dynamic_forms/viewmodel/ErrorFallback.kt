package com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel

import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import io.reactivex.Single
import io.reactivex.SingleSource
import timber.log.Timber

/**
 * Error handler for the request made when the form button is clicked.
 *
 * Logs the error, stores it on the view model and returns an unsuccessful
 * response instead of propagating the failure.
 */
internal class ErrorFallback(private val model: DynamicFormsViewModel) : (Throwable) -> SingleSource<out ResponseSuccess> {
    override fun invoke(it: Throwable): SingleSource<out ResponseSuccess> {
        Timber.w(it)
        // Kept so the result published on the last page reports ERROR.
        model.error = it
        // Emits a failed response, so the stream completes instead of erroring.
        return Single.just(ResponseSuccess(false))
    }
}
