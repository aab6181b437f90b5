package com.telrofen.welcome_sdk.data.remote.beans

/**
 * Outcome of one check in the onboarding results, as the server names it.
 */
enum class ResultsStatus {
    OK,
    FAIL
}
