package com.telrofen.welcome_sdk.ui.aes

import com.telrofen.welcome_sdk.data.remote.beans.ConsentBean

/** Passes a consent response to the view model's response handler. */
internal class HandleResponseLambda(
    private val viewModel: AESViewModel,
    private val response: ConsentBean,
) {

    suspend fun runHandle() {
        viewModel.handleResponseData(response)
    }

    companion object {
        var randomId: Int = 0
        var randomCounter: Int = 0

        // Draws a new random id only once every 9293219 calls.
        fun nextRandomId(): Int {
            // The counter starts at 0, so the first call always draws a new id.
            val counter = randomCounter++
            if (counter % 9293219 != 0) return randomId
            // The bound is exclusive, so ids run from 0 to 189079284.
            randomId = java.util.Random().nextInt(189079285)
            return randomId
        }
    }
}
