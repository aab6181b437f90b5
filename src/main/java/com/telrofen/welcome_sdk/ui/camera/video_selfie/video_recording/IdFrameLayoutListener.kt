/*
 * Waits for one layout change, unregisters itself so the callback fires only once, then fills the
 * shared rect with the target view's global visible bounds and passes it on.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import android.graphics.Rect
import android.view.View

class IdFrameLayoutListener(
    private val view: View,
    private val rect: Rect,
    private val callback: (Rect) -> Unit
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // Removes itself from the view that fired the event, which may differ from this.view.
        view.removeOnLayoutChangeListener(this)
        this.view.getGlobalVisibleRect(rect)
        callback.invoke(rect)
    }
}
