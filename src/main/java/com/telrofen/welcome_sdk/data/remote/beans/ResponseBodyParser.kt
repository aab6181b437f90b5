package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody

/**
 * Reads one server answer from its body. The result is Any, so callers cast it to the bean they asked for.
 */
interface ResponseBodyParser {
    fun parse(body: ResponseBody): Any
}
