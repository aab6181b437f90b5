package com.telrofen.welcome_sdk.listeners

/**
 * Public listener for the tax ID validation service
 * Extends [BaseListener], inheriting common error handling and cancellation methods.
 */
interface TaxIdValidationListener : BaseListener {

    /**
     * This event notifies the host app about the end result (success or failure) of the tax ID validation service.
     *
     * @param isSuccess the validation status, can be [true] or [false]
     */
    fun onTaxIdValidationCompleted(isSuccess: Boolean)
}
