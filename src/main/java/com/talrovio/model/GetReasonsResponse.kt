/*
 * Response wrapper holding a list of ReasonsData, declared non-null.
 */
package com.talrovio.model

data class GetReasonsResponse(
        val data : List<ReasonsData>
)
