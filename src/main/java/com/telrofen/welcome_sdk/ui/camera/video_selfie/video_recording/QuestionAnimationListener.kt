/*
 * On animation start, tells the presenter that continue was clicked and restyles the tap-to-answer
 * button with secondary text, background, text color and icon; on end, resets the question
 * layout's horizontal translation.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import android.animation.Animator
import com.telrofen.welcome_sdk.R

class QuestionAnimationListener(
    private val fragment: VideoRecordingFragment
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        fragment.presenter.onContinueClicked()
        with(fragment) {
            updateTapToAnswerButton(
                R.string.onboard_sdk_video_selfie_tap_to_answer,
                R.drawable.onboard_sdk_btn_secondary,
                R.color.onboard_sdk_text_colors_button_secondary,
                R.drawable.onboard_sdk_ic_tap_to_speak
            )
        }
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        // When the fragment's binding is null the translation reset is skipped.
        fragment.binding?.questionLayout?.run {
            translationX = 0.0f
        }
    }
}
