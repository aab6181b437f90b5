/*
 * Turns error response bodies into messages for the user and shows a message in a simple alert
 * dialog. handleResponse maps the body onto BasicErrorResponse and returns the first error's
 * detail. handleModifyAppointmentResponse reads a top-level "message" field. Both return the same
 * generic text when parsing fails.
 */
package com.talrovio.controller.rest

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.widget.TextView
import com.google.gson.Gson
import com.talrovio.R
import com.talrovio.model.BasicErrorResponse
import org.json.JSONObject

class ApiErrorResponseHandle {
    companion object {
        /**
         * Extracts the detail of the first error from an error response
         * and returns it as a user displayable message.
         *
         * @param response ERROR response which is serialized json response
         * @return the first error's detail, or a generic message if none is available
         */
        fun handleResponse(response: String): String {
            try {
                // Text that is not a JSON object, such as an empty string or an array, throws here
                // and ends up in the catch block.
                val jsonObject = JSONObject(response)
                val errorBody = Gson().fromJson(
                    jsonObject.toString(),
                    BasicErrorResponse::class.java
                ) as BasicErrorResponse

                // An empty errors list or a null detail both lead to the generic message.
                if (errorBody.errors.isNotEmpty() && errorBody.errors.get(0).error.detail != null) {
                    return "" + errorBody.errors.get(0).error.detail
                } else {
                    return "An unknown error occurred. Please try again"
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                return "An unknown error occurred. Please try again"
            }
        }


        fun handleModifyAppointmentResponse(response: String): String {
            try {
                val jsonObject = JSONObject(response)
                // optString returns "" when the key is missing, so a body without "message" yields
                // an empty string rather than the generic text.
                return jsonObject.optString("message")
            } catch (ex: Exception) {
                ex.printStackTrace()
                return "An unknown error occurred. Please try again"
            }
        }


        fun displayDailog(context: Context, message: String) {
            val ccdb = Dialog(context)
            // Android requires window features to be requested before setContentView, so this call
            // must come first.
            ccdb.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // A transparent window background means only the layout's own drawing is visible.
            ccdb.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            ccdb.setContentView(R.layout.dialog_alert)
            val tv_message =
                ccdb.findViewById<TextView>(R.id.tv_message)

            tv_message.text = message
            // The OK label only dismisses the dialog. No callback reports the dismissal to the
            // caller.
            ccdb.findViewById<TextView>(R.id.tv_ok).setOnClickListener { v: View? -> ccdb.dismiss() }
            ccdb.show()
        }

    }
}
