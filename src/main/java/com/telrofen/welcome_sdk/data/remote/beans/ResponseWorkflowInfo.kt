package com.telrofen.welcome_sdk.data.remote.beans

/** The workflow the session runs, as the server describes it. */
class ResponseWorkflowInfo(val autoCreateIdentityIfSuccessful: Boolean = false)
