package com.telrofen.welcome_sdk.data.remote.beans

/** The server's answer when a face image is verified against the session. */
class ResponseVerifyFace {

    companion object {
        // seed of the obfuscated build's call routes: hidden, not mapped here (DEVELOPERS.md); returns 0
        @JvmStatic
        fun nextKey(): Int = 0
    }
}
