/*
 * Wraps the welcome object's phone-prefill step as a function from a flow config to a single-value
 * RxJava source.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowConfig
import io.reactivex.SingleSource

class PrefillPhoneMapper(private val welcome: IncodeWelcome) : (ResponseFlowConfig) -> SingleSource<ResponseFlowConfig> {
    override fun invoke(prefill: ResponseFlowConfig) = welcome.fetchPhoneIfPrefillEnabled(prefill)
}
