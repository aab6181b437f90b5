package com.telrofen.welcome_sdk.data.remote.beans

/**
 * Which of the user's IDs a server-configured ID module works on, as the flow settings name it: the first ID,
 * or a second one (see [com.telrofen.welcome_sdk.IdCategory]).
 */
enum class IdRank {
    FIRST,
    SECOND
}
