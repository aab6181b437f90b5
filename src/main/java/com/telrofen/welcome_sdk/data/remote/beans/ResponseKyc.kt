/*
 * Parses the "kyc" array of a response body into EkycResultCheck items through the mapObjects
 * extension.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.commons.extensions.getJsonArray
import com.telrofen.welcome_sdk.commons.extensions.mapObjects
import okhttp3.ResponseBody
import org.json.JSONObject

class ResponseKyc(val kycs: List<EkycResultCheck>) {

    companion object {

        @JvmStatic
        fun parse(body: ResponseBody): ResponseKyc {
            // The body is read fully here and cannot be read again by a later caller.
            val json = JSONObject(body.string())
            return ResponseKyc(
                json.getJsonArray("kyc")
                    .mapObjects(EkycResultCheck.EkycResultCheckParser::parse)
            )
        }
    }
}
