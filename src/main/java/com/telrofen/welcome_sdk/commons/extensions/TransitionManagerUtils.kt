/*
 * Animates layout changes under a view group, using AutoTransition when no transition is given.
 * The two shorter overloads fill in defaults and delegate to the four-argument one, which attaches
 * a listener and then hands the transition to TransitionManager. The end callback runs only when
 * the voice-over flag is true.
 */
package com.telrofen.welcome_sdk.commons.extensions

import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager

object TransitionManagerUtils {

    @JvmStatic
    fun beginDelayedTransition(
        sceneRoot: ViewGroup,
        isAccessibilityVoiceOverActive: Boolean
    ) {
        // The default callback reports a whole-subtree content change so that screen readers
        // re-read the scene after the animation.
        beginDelayedTransition(
            sceneRoot,
            isAccessibilityVoiceOverActive
        ) {
            // notify assistive technology about the scene change
            sceneRoot.notifySubtreeAccessibilityStateChanged(
                sceneRoot,
                sceneRoot,
                AccessibilityEvent.CONTENT_CHANGE_TYPE_SUBTREE
            )
        }
    }

    @JvmStatic
    fun beginDelayedTransition(
        sceneRoot: ViewGroup,
        isAccessibilityVoiceOverActive: Boolean,
        onEndCallback: () -> Unit
    ) {
        // A new AutoTransition on each call keeps listeners from piling up on a shared instance.
        beginDelayedTransition(
            sceneRoot,
            AutoTransition(),
            isAccessibilityVoiceOverActive,
            onEndCallback
        )
    }

    @JvmStatic
    fun beginDelayedTransition(
        sceneRoot: ViewGroup,
        transition: Transition,
        isAccessibilityVoiceOverActive: Boolean,
        onEndCallback: () -> Unit
    ) {
        transition.addListener(object : Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition) {}
            override fun onTransitionEnd(transition: Transition) {
                // A cancelled transition never reaches this callback, and with the flag false the
                // callback never runs.
                if (isAccessibilityVoiceOverActive) onEndCallback()
            }

            override fun onTransitionCancel(transition: Transition) {}
            override fun onTransitionPause(transition: Transition) {}
            override fun onTransitionResume(transition: Transition) {}
        })
        TransitionManager.beginDelayedTransition(sceneRoot, transition)
    }
}
