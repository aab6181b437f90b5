/*
 * Parses the server's ID-reading reply into a document-scan result. parse reads the body once as a
 * JSON object and maps named keys to nullable text fields. It builds the nested address when one
 * is present and keeps a raw copy of every top-level key. A body that is not a JSON object throws
 * JSONException.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import java.io.IOException
import kotlin.jvm.JvmStatic
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject

/** The fields the server read from the ID (omni/get/ocr-data). */
data class ResponseOCRData(
    val fullName: String?,
    val firstName: String?,
    val middleName: String?,
    val lastName: String?,
    val gender: String?,
    val address: String?,
    val addressFields: AddressFieldsResponse?,
    val givenNameMrz: String?,
    val lastNameMrz: String?,
    val birthDate: String?,
    val issuingCountry: String?,
    val curp: String?,
    val cic: String?,
    val typeOfId: String?,
    val extendedOcrJsonData: Map<String, Any>?
) : IResponseDocumentScan {
    data class AddressFieldsResponse(
        val street: String?,
        val city: String?,
        val state: String?,
        val postalCode: String?
    )

    companion object {
        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun parse(body: ResponseBody): ResponseOCRData {
            val json = JSONObject(body.string())
            // Missing keys and empty strings both become null, and non-string values become their
            // text, so a number 42 gives "42".
            fun text(key: String): String? = json.optString(key).takeIf { it.isNotEmpty() }
            // This is null when addressFields is absent or is not an object, and each sub-field
            // follows the same empty-to-null rule.
            val addressFields = json.optJSONObject("addressFields")?.let {
                AddressFieldsResponse(
                    it.optString("street").takeIf { v -> v.isNotEmpty() },
                    it.optString("city").takeIf { v -> v.isNotEmpty() },
                    it.optString("state").takeIf { v -> v.isNotEmpty() },
                    it.optString("postalCode").takeIf { v -> v.isNotEmpty() }
                )
            }
            // Every key the server sent stays available as extended data.
            val extended = HashMap<String, Any>()
            // Values stay as org.json returns them, so nested objects remain JSONObject, and keys
            // already mapped above, such as fullName or addressFields, appear here too.
            json.keys().forEach { key -> extended[key] = json.get(key) }
            return ResponseOCRData(
                text("fullName"), text("firstName"), text("middleName"), text("lastName"),
                text("gender"), text("address"), addressFields, text("givenNameMrz"),
                text("lastNameMrz"), text("birthDate"), text("issuingCountry"), text("curp"),
                text("cic"), text("typeOfId"), extended
            )
        }
    }
}
