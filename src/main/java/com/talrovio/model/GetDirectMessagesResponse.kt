/*
 * Wraps a required, non-null list of MessagesData under a single data property.
 */
package com.talrovio.model

data class GetDirectMessagesResponse(
    val data: List<MessagesData>,
)
