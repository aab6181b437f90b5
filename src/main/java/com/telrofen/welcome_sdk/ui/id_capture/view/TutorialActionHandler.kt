/*
 * Reusable no-argument callback instance; invoking it performs no work at all.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

internal object TutorialActionHandler : () -> Unit {
    override fun invoke() {
    }
}
