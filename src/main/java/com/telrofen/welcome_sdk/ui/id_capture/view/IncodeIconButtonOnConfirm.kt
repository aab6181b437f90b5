/*
 * Shared confirm callback whose body is empty, so calling it does nothing.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

internal val onConfirm: () -> Unit = {}
