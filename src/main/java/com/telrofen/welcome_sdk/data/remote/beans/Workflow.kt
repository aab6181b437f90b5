/*
 * Reads a JSON body holding a workflows array and maps each element, in array order, to a
 * Workflow. parse only forwards to parseWorkflows, so both give the same list.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import java.io.IOException
import kotlin.jvm.JvmStatic
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject

data class Workflow(val id: String, val createdAt: Int, val name: String, val numberOfSessions: Int, val rootNode: String, val active: Boolean) {
    companion object {
        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun parse(body: ResponseBody): List<Workflow>{
            return parseWorkflows(body)
        }
        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun parseWorkflows(body: ResponseBody): List<Workflow>{
            // The whole body is read into one string, and an OkHttp body can be consumed only
            // once, so use one parser per response.
            val data: String = body.string()

            val jsonObject = JSONObject(data)
            // Throws JSONException when workflows is absent or not an array; an empty array yields
            // an empty list.
            val arr = jsonObject.getJSONArray("workflows")


            val result = ArrayList<Workflow>()
            for (i in 0 until arr.length()){
                val item = arr.getJSONObject(i)
                // Only active is required: getBoolean throws if it is missing. The other fields
                // fall back to an empty string or 0.
                val active = item.getBoolean("active")
                val id = item.optString("id","")
                val createdAt = item.optInt("createdAt")
                val name = item.optString("name","")
                val numberOfSessions = item.optInt("numberOfSessions")
                val rootNode =  item.optString("rootNode","")
                val wf = Workflow(id,
                        createdAt,
                        name,
                        numberOfSessions,
                        rootNode,
                        active
                )
                result.add(wf)
            }
            return result
        }
    }
}
