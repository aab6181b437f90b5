package com.telrofen.welcome_sdk.ui.aes

/** Unwraps the data of a successful result and passes it to the view model's response handler. */
internal class ResultHandlerLambda(
    private val viewModel: AESViewModel,
    private val result: com.telrofen.welcome_sdk.data.remote.ApiResult<*>,
) {
    suspend fun runHandler() {
        // The result must be a Success, or the cast throws ClassCastException.
        viewModel.handleResponseData((result as com.telrofen.welcome_sdk.data.remote.ApiResult.Success<*>).data)
    }
}
