/*
 * Disposal result that writes the saved brightness back to the window, or the system-default
 * override when none was saved. Nothing happens if the window is null.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.view

import android.view.Window
import android.view.WindowManager

import androidx.compose.runtime.DisposableEffectResult

class WindowBrightnessEffect(
    private val window: Window?,
    private val brightness: Float?
) : DisposableEffectResult {
    override fun dispose() {
        window?.let { win ->
            val lp = win.attributes
            lp?.screenBrightness = brightness ?: WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
            // Reassigning the attributes applies the edited brightness to the window.
            win.attributes = lp
        }
    }
}
