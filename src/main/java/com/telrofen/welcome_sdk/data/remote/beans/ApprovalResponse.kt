package com.telrofen.welcome_sdk.data.remote.beans

/** The server's answer when the session is approved: the token of the customer it created. */
data class ApprovalResponse(val customerToken: String?)
