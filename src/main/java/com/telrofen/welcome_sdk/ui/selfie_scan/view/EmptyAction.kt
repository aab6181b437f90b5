/*
 * Shared stateless no-argument callback whose invocation does nothing at all.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.view

object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
