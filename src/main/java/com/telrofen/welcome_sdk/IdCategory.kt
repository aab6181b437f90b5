package com.telrofen.welcome_sdk

/**
 * Which of the user's IDs a module works on: the first one scanned, or a second one.
 */
enum class IdCategory {
    FIRST,
    SECOND
}
