/*
 * Wrapper data class exposing one IDVStatus object through its data property.
 */
package com.talrovio.model

data class RetrieveIDVStatusResponse (
    val data: IDVStatus
)
