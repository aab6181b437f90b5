/*
 * Wraps CMSData under JSON key "data", defaulting to a new CMSData().
 */
package com.talrovio.model

import com.google.gson.annotations.SerializedName

data class ContentResponse(
    @SerializedName("data") var data:CMSData? = CMSData(),
)
