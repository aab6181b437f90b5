package com.telrofen.welcome_sdk.results

/**
 * Verdict of a device check, such as the motion of the device while capturing.
 */
enum class Status {
    PASS,
    FAIL,
    UNCLEAR
}
