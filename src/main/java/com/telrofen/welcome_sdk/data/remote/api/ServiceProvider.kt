/*
 * Each read of doc builds a new client and service through ApiClient.
 */
package com.telrofen.welcome_sdk.data.remote.api

// Singleton access point
object ServiceProvider {

    @JvmStatic
    val doc: DocumentSigningApi
        get() {
            return ApiClient.createService()
        }
}
