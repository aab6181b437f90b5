package com.telrofen.welcome_sdk.commons.exceptions

import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.Response

/**
 * Exception to use in HTTP calls if you want to have information about
 * the backend message and status in the initial response body
 */
class IncodeHttpException(
    response: Response<*>?
) : HttpException(response) {

    /**
     * Read once here because a response body stream can be consumed only once; empty when there is
     * no response or body.
     */
    val errorBody: String = response?.errorBody()?.string().orEmpty()

    /**
     * Null when the body is not JSON or has no string "message" field.
     */
    val jsonMessage: String? by lazy {
        try {
            JSONObject(errorBody).getString("message")
        } catch (exception: Exception) {
            null
        }
    }

    val jsonStatus: Int? by lazy {
        try {
            JSONObject(errorBody).getInt("status")
        } catch (exception: Exception) {
            null
        }
    }
}
