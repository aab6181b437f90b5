/*
 * Holds a page name and its ContentValues list, which Gson maps from the pageName and content
 * keys.
 */
package com.talrovio.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Screen(
    @SerializedName("pageName") var pageName: String? = null,
    @SerializedName("content") var content: ArrayList<ContentValues> = arrayListOf(),
)
