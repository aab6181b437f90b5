/*
 * Reads the "kyb" array from a response body and turns each object into an EkybResultCheck, in
 * array order.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.commons.extensions.getJsonArray
import okhttp3.ResponseBody
import org.json.JSONObject

class ResponseKyb(val kybItems: List<EkybResultCheck>) {

    companion object {
        @JvmStatic
        fun parse(body: ResponseBody) : ResponseKyb {
            val array = JSONObject(body.string()).getJsonArray("kyb")
            return ResponseKyb(
               (0 until array.length())
                   .map { array.getJSONObject(it) }
                   .map(EkybResultCheck.EkybResultCheckParser::parse)
            )
        }
    }
}
