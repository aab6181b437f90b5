/*
 * Passes each foreground flag through unchanged, so filter keeps only true.
 */
package com.telrofen.welcome_sdk.commons

internal object ForegroundPredicate : (Boolean) -> Boolean {

    override fun invoke(value: Boolean): Boolean = value
}
