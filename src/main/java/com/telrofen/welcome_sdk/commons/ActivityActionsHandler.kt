package com.telrofen.welcome_sdk.commons

/**
 * What a module's screen lets its view model and content do to it: close it, or ask to quit the
 * module. The SDK's screens implement it.
 */
interface ActivityActionsHandler {

    /** Closes the screen, ending the module with the screen's cancel result. */
    val closeScreenAction: () -> Unit

    /** Asks to quit the module; null when the screen can't be quit. */
    val moduleQuitAttempt: (() -> Unit)?

    /** What the close button does, or null when the screen shows none. */
    fun closeButtonHandlerOrNull(): (() -> Unit)? = moduleQuitAttempt
}
