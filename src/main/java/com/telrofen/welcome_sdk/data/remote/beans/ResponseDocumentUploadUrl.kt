/*
 * Parses a JSON response body into a pre-signed URL and a reference ID. It offers two entry
 * points: the untyped parse from ResponseBodyParser and the typed mapper. Both call parseUpload,
 * so they always give the same result.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import org.json.JSONObject
import okhttp3.ResponseBody

data class ResponseDocumentUploadUrl(
    val preSignedUrl: String,
    @JvmField var referenceId: String,
) {
    companion object : ResponseBodyParser {
        override fun parse(body: ResponseBody): Any = parseUpload(body)

        /** The same parsing, typed, for the flow that asks for an upload URL. */
        val mapper: ResponseMapper<ResponseDocumentUploadUrl> = object : ResponseMapper<ResponseDocumentUploadUrl> {
            override fun map(body: ResponseBody): ResponseDocumentUploadUrl = parseUpload(body)
        }

        private fun parseUpload(body: ResponseBody): ResponseDocumentUploadUrl {
            // string() reads the whole body and closes it, so a given body can be parsed only
            // once.
            val json = JSONObject(body.string())
            // optString does not throw when a key is missing, so a partial response still builds
            // an object, with default text in that field.
            return ResponseDocumentUploadUrl(
                preSignedUrl = json.optString(PRE_SIGNED_URL_KEY),
                referenceId = json.optString(REFERENCE_ID_KEY)
            )
        }

        private const val PRE_SIGNED_URL_KEY = "preSignedUrl"
        private const val REFERENCE_ID_KEY = "referenceId"
    }
}
