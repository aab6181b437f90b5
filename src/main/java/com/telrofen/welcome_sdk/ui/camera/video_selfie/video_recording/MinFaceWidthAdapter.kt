/*
 * Casts each consumed item to Number and forwards it as a float to the presenter's
 * setMinFaceWidth; a non-Number item throws ClassCastException.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import androidx.core.util.Consumer

internal class MinFaceWidthAdapter(
    private val presenter: VideoRecordingPresenter
) : Consumer<Any> {
    private fun applyMinFaceWidth(minFaceWidth: Float) {
        presenter.setMinFaceWidth(minFaceWidth)
    }
    override fun accept(item: Any) {
        applyMinFaceWidth((item as Number).toFloat())
    }
}
