/*
 * Singleton no-argument action; calling invoke has no effect and returns Unit.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

internal object IgnoredActionHandler : () -> Unit {
    override fun invoke() {
    }
}
