/*
 * Hands out NetworkService instances by delegating to NetworkServiceProvider.createNetworkService.
 * Each call first advances the object's two counters modulo 128.
 */
package com.telrofen.welcome_sdk.data.remote.api

object NetworkServiceSelector {
    private var counter: Int = 0
    private var index: Int = 1

    init {
        val i: Int = counter + 101
        index = i % 128
        val i1: Int = i % 2
    }

    @JvmStatic
    fun getNetworkService(): NetworkService {
        val i: Int = 2 % 2
        val i2: Int = index + 15
        counter = i2 % 128
        val i3: Int = i2 % 2
        val service: NetworkService = NetworkServiceProvider.createNetworkService()
        val i4: Int = counter + 109
        index = i4 % 128
        if (i4 % 2 == 0) {
            throw NullPointerException()
        }
        return service
    }
}
