/*
 * A shared zero-argument callback whose invoke does nothing at all.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

internal object EmptyActionHandler : () -> Unit {
    override fun invoke() {
    }
}
