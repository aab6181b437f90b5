package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData
import com.telrofen.welcome_sdk.data.remote.beans.ServerConfig
import io.reactivex.ObservableSource
import kotlin.jvm.functions.Function1

/**
 * Applies the server configuration, then fetches the OCR data and checks the ID type of each response.
 */
internal class ServerConfigOcrFetcher(private val welcome: IncodeWelcome) : Function1<ServerConfig, ObservableSource<ResponseOCRData>> {
    override fun invoke(config: ServerConfig): ObservableSource<ResponseOCRData> {
        // The flow type and server configuration are applied before the OCR fetch, and the
        // repository token is read afterwards.
        welcome.flowType = config.flowType
        welcome.setServerConfiguration(config)
        // Each emitted OCR item passes through PassportIdTypePersister before reaching subscribers.
        return welcome.incodeWelcomeRepository.fetchOCRData(welcome.incodeWelcomeRepository.token)
            .doOnNext(PassportIdTypePersister(welcome)::invoke)
    }
}
