package com.telrofen.welcome_sdk

/**
 * What ends a flow from outside its screens: the user cancelled it.
 */
sealed class CancellationEvents {
    object Cancelled : CancellationEvents()
}
