/*
 * Casts each consumed item to Number and passes it as a float to the presenter's setMinFaceWidth;
 * any non-Number item throws ClassCastException.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import androidx.core.util.Consumer

internal class MinFaceWidthConsumer(
    private val presenter: VideoRecordingPresenter
) : Consumer<Any> {
    private fun applyMinFaceWidth(minFaceWidth: Float) {
        presenter.setMinFaceWidth(minFaceWidth)
    }

    override fun accept(item: Any) {
        applyMinFaceWidth((item as Number).toFloat())
    }
}
