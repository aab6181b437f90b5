package com.talrovio.model

import com.google.gson.annotations.SerializedName

/**
 * screen maps to the JSON key "Screen" and defaults to an empty, mutable list.
 */
data class CMSData(
    @SerializedName("Screen")
    var screen: ArrayList<Screen> = arrayListOf()
)
