package com.telrofen.welcome_sdk.data.remote.beans

/**
 * How a capture was taken: by the user's tap or by the analyzer on its own.
 */
enum class ScanMode {
    MANUAL,
    AUTO
}
