/*
 * Makes the target view visible when the animation starts, only if visible was true at
 * construction; end, cancel and repeat do nothing, so nothing here ever hides the view.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import android.animation.Animator
import android.view.View

class TranslationToStartPositionListener(
    private val visible: Boolean,
    private val target: View
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        if (visible)
            target.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
    }
    override fun onAnimationCancel(animation: Animator) {
    }
    override fun onAnimationRepeat(animation: Animator) {
        //Not used.
    }
}
