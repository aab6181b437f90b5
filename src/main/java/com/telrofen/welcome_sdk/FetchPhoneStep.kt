/*
 * Wraps IncodeWelcome.fetchPhoneIfPrefillEnabled as a function from PrefillResponse to a
 * SingleSource, so that call can be used as a step in a chain.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.PrefillResponse
import io.reactivex.SingleSource

/**
 * Шаг, дёргающий [IncodeWelcome.fetchPhoneIfPrefillEnabled].
 */
internal class FetchPhoneStep(private val welcome: IncodeWelcome) :
    (PrefillResponse) -> SingleSource<out PrefillResponse> {

    override fun invoke(prefillResponse: PrefillResponse): SingleSource<out PrefillResponse> =
        welcome.fetchPhoneIfPrefillEnabled(prefillResponse)
}
