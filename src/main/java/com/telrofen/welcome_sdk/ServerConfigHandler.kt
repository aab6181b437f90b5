/*
 * Passes a prefill response to IncodeWelcome.setServerConfiguration.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.PrefillResponse
import kotlin.jvm.internal.Lambda

private class ServerConfigHandler(
    private val welcome: IncodeWelcome
) : Lambda<Unit>(1), Function1<PrefillResponse?, Unit> {

    override fun invoke(response: PrefillResponse?) = applyServerConfiguration(response)

    private fun applyServerConfiguration(response: PrefillResponse?) {
        // Because of !!, a null response throws NullPointerException here and never reaches
        // setServerConfiguration.
        welcome.setServerConfiguration(response!!)
    }

}
