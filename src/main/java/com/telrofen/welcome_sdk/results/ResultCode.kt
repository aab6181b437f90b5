package com.telrofen.welcome_sdk.results

/**
 * Outcome of a module. EMULATOR_DETECTED is what a module reports in test mode, where no real
 * capture or processing takes place.
 */
enum class ResultCode {
    SUCCESS,
    ERROR,
    USER_CANCELLED,
    EMULATOR_DETECTED
}
