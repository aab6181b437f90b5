/*
 * Host callback that reports as a Boolean whether labor history processing started.
 */
package com.telrofen.welcome_sdk.listeners

interface ProcessLaborHistoryListener : BaseListener {
    fun onProcessInitiated(success: Boolean)
}
