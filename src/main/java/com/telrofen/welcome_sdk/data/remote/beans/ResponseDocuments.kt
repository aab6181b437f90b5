/*
 * Builds a ResponseDocuments from a JSON body whose "documents" array holds reference and URL
 * pairs. Each entry becomes a Document, and array order is kept.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

class ResponseDocuments(val documents: List<Document>) {

    override fun toString(): String = "ResponseDocuments(documents=$documents)"

    companion object : ResponseBodyParser {
        override fun parse(body: ResponseBody): Any = parseDocuments(body)

        private fun parseDocuments(body: ResponseBody): ResponseDocuments {
            // getJSONArray throws if "documents" is missing or is not an array.
            val json = JSONObject(body.string()).getJSONArray("documents")
            return ResponseDocuments(
                (0 until json.length()).map { i ->
                    val jsonObject = json.getJSONObject(i)
                    // getString throws on a missing key, so a single incomplete entry fails the
                    // whole list.
                    val documentRef = jsonObject.getString("documentRef")
                    val documentUrl = jsonObject.getString("documentUrl")
                    Document(documentRef, documentUrl)
                }
            )
        }
    }
}
