package com.telrofen.welcome_sdk.data.local

/** How a face login attempt's sync ended. */
enum class AttemptOutcome {
    SUCCESS,
    ERROR
}
