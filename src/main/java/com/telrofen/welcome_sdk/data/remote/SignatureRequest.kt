package com.telrofen.welcome_sdk.data.remote

/** A signature sent to the server, and which of the session's signature files it is. */
class SignatureRequest {
    /** Which signature file an upload is. */
    enum class SignatureFile
}
