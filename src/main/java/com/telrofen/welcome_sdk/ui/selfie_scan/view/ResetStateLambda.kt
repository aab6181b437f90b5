/*
 * Singleton no-argument callback whose invoke delegates to the private resetState.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.view

object ResetStateLambda : () -> Unit {
    override fun invoke() {
        resetState()
    }

    private fun resetState() {
    }
}
