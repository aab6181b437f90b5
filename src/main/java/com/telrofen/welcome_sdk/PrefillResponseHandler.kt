package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.PrefillResponse
import io.reactivex.SingleSource
import kotlin.jvm.functions.Function1

/** Parses the server-side module configuration, then fetches the phone if prefill is enabled. */
internal class PrefillResponseHandler(private val welcome: IncodeWelcome) : Function1<PrefillResponse, SingleSource<PrefillResponse>> {
    override fun invoke(response: PrefillResponse): SingleSource<PrefillResponse> {
        // Runs before the phone fetch, so any configuration it sets is already in place for that
        // call.
        welcome.parseServerSideModuleConfiguration(response)
        return welcome.fetchPhoneIfPrefillEnabled(response)
    }
}
