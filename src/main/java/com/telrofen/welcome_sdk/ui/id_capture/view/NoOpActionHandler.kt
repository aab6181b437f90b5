/*
 * Stateless object callable as a () -> Unit whose body is empty.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

internal object NoOpActionHandler : () -> Unit {
    override fun invoke() {
    }
}
