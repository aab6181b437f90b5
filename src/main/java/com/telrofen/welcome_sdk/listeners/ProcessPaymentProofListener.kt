/*
 * Host callback that reports as a Boolean whether payment proof processing started.
 */
package com.telrofen.welcome_sdk.listeners

interface ProcessPaymentProofListener : BaseListener {
    fun onProcessInitiated(success: Boolean)
}
