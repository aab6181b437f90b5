/*
 * Response wrapper whose GetTimeLineData page defaults to null.
 */
package com.talrovio.model

data class GetTimeLineResponse(val data : GetTimeLineData? = null)
