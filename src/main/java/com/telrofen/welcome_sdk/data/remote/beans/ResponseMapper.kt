package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody

/** Turns a server response body into its bean. */
interface ResponseMapper<T> {
    fun map(body: ResponseBody): T
}
