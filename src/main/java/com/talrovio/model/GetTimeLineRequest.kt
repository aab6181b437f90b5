/*
 * Timeline request data carrying a prsId string and an entireNetwork flag.
 */
package com.talrovio.model

data class GetTimeLineRequest(
        val entireNetwork : Boolean,
        val prsId : String
)
