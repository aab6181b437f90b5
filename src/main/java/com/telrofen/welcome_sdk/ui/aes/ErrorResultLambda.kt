package com.telrofen.welcome_sdk.ui.aes

import com.telrofen.welcome_sdk.results.AESResult
import com.telrofen.welcome_sdk.results.ResultCode

/** Reports an error result through the view model's result callback, after its delay. */
internal class ErrorResultLambda(private val viewModel: AESViewModel) {

    suspend fun runInvoke(scope: kotlinx.coroutines.CoroutineScope) {
        val res = viewModel.onResult
        val err = AESResult(ResultCode.ERROR, false)
        viewModel.invokeWithDelay(res, err)
    }

    companion object {
        var clockStamp: Int = 0
        var clockCounter: Int = 0

        // Refreshes the stamp from the uptime clock only once every 6205566 calls.
        fun nextClockStamp(): Int {
            // The first call sees 0, so it always refreshes the stamp.
            val counter = clockCounter++
            if (counter % 6205566 != 0) return clockStamp
            // elapsedRealtime returns a Long of milliseconds, and toInt keeps only its low 32
            // bits.
            clockStamp = android.os.SystemClock.elapsedRealtime().toInt()
            return clockStamp
        }
    }
}
