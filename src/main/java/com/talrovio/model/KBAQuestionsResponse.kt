/*
 * Wraps KBAData in one non-null data field, one level deep.
 */
package com.talrovio.model

data class KBAQuestionsResponse(
    val data: KBAData
)
