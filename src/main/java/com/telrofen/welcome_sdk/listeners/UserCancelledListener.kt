package com.telrofen.welcome_sdk.listeners

// Base interface for listeners told when the user leaves a module
interface UserCancelledListener {
    /**
     * This event notifies the host app that the user closed the module before finishing it.
     * */
    fun onUserCancelled()
}
