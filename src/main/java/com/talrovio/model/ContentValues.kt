/*
 * Maps JSON keys title, titleDescription and contentBody to properties. contentBody defaults to an
 * empty list, and both titles default to null.
 */
package com.talrovio.model

import com.google.gson.annotations.SerializedName

data class ContentValues(
    @SerializedName("title") var title:String? = null,
    @SerializedName("titleDescription") var titleDescription:String? = null,
    @SerializedName("contentBody") var contentBody:ArrayList<String> = arrayListOf()
)
