package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps

import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit

// Delays RETRY results by two seconds, passes others on at once
internal object PassportRetryScheduler : (ScanResult) -> ObservableSource<out ScanResult> {
    /**
     * delay without a scheduler emits on RxJava's computation scheduler, so RETRY arrives off the
     * caller's thread.
     */
    override fun invoke(result: ScanResult): ObservableSource<out ScanResult> =
        if (result == ScanResult.RETRY) Observable.just(result).delay(2, TimeUnit.SECONDS)
        else Observable.just(result)
}
