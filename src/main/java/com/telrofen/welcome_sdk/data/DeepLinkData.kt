/*
 * Bundles flow, interview and module strings into one immutable value compared by content.
 */
package com.telrofen.welcome_sdk.data

internal data class DeepLinkData(
    val flowId: String,
    val interviewId: String,
    val module: String
)
