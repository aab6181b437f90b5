/*
 * Given the ID frame's on-screen rectangle, cuts a rounded-rect hole of that shape in the vignette
 * overlay and shows both the overlay and the frame. It then turns the frame's layout bounds, which
 * are relative to its parent rather than global like the incoming rect, into a
 * FacePositionConstraint and stores it as the fragment's positionConstraint. The conversion runs
 * in a fixed order: scale by the inverse camera scale with vertical bias 0.5, shift by the
 * negative preview offset, then scale from the origin by previewToLayoutScale.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import android.graphics.Rect
import android.view.View
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.binding.VideoRecordingBinding
import com.telrofen.welcome_sdk.commons.ui.OverlayWithHoleImageView
import com.telrofen.welcome_sdk.ui.camera.CameraPreview
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint

internal class ApplyIdFrame(
    private val binding: VideoRecordingBinding,
    private val fragment: VideoRecordingFragment,
    private val idFrame: View
) : (Rect) -> Unit {
    override fun invoke(idFrameRect: Rect) = binding.run {
        vignetteOverlay.setRoundedRect(
            idFrameRect,
            fragment.resources
                .getDimension(R.dimen.onboard_sdk_video_selfie_id_vignette_corners_rounding_radius).toInt()
        )
        vignetteOverlay.mode = OverlayWithHoleImageView.Mode.ROUNDED_RECT
        vignetteOverlay.visibility = View.VISIBLE
        idFrame.visibility = View.VISIBLE
        val idFramePositionConstraint = FacePositionConstraint(
            idFrame.left.toFloat(),
            idFrame.top.toFloat(),
            idFrame.right.toFloat(),
            idFrame.bottom.toFloat()
        )
        // With no preview or a null cameraScale the factor is 1.0, so the first scaling leaves the
        // bounds unchanged; a cameraScale of 2.0 gives 0.5.
        val cameraScale = fragment.mPreview?.cameraScale?.let { cameraScale ->
            1.0f / cameraScale
        } ?: 1.0f
        idFramePositionConstraint.scaleWithVerticalBias(cameraScale, 0.5f)
        idFramePositionConstraint.offsetBy(
            -fragment.previewOffsetX.toFloat(),
            -fragment.previewOffsetY.toFloat()
        )
        idFramePositionConstraint.scaleFromOrigin(fragment.previewToLayoutScale)

        fragment.showCustomUiElementsThatDoNotOverlap(this, idFrame)
        fragment.positionConstraint = idFramePositionConstraint
    }
}
