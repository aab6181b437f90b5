package com.telrofen.welcome_sdk.data.remote

import com.telrofen.welcome_sdk.data.remote.api.NetworkService
import com.telrofen.welcome_sdk.data.remote.api.NetworkServiceSelector

/** Holds the suspend document-signing service the signing flows call; made on first use. */
internal object CoroutinesRemoteDataSource {

    val instance: CoroutinesRemoteDataSource
        get() = this

    val networkService: NetworkService by lazy { NetworkServiceSelector.getNetworkService() }
}
