package com.telrofen.welcome_sdk.commons.utils

import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

/**
 * What the SDK's Retrofit clients read and write request and response bodies with.
 */
class RequestHelper {

    fun createConverterFactory(): Converter.Factory = GsonConverterFactory.create()
}
