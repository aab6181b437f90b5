package com.telrofen.welcome_sdk.commons.httpinterceptors

import com.telrofen.welcome_sdk.commons.exceptions.IncodeHttpException
import retrofit2.HttpException

/**
 * An HTTP error becomes an [IncodeHttpException], which keeps the backend's message and status;
 * any other failure passes unchanged.
 */
internal fun Throwable.toNetworkException(): Throwable =
    if (this is HttpException && this !is IncodeHttpException) IncodeHttpException(response()) else this
