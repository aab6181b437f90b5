package com.telrofen.welcome_sdk.data.remote

/** The outcome of one network call a flow emits: the mapped response, or the error the call ended with. */
sealed class NetworkCallState<out T> {
    data class Success<out T>(val data: T) : NetworkCallState<T>()
    data class Error(val error: Throwable) : NetworkCallState<Nothing>()
}
