/*
 * Speaks text aloud through the accessibility service, but only when accessibility and touch
 * exploration are both enabled. The string-resource overload resolves the text and delegates to
 * the String version, which builds and sends one announcement event.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import android.os.Build
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.annotation.StringRes

class TalkBackUtil(
    private val accessibilityManager: AccessibilityManager,
    private val context: Context
) {

    /**
     * Both flags are required, so accessibility services that run without touch exploration get no
     * announcements.
     */
    fun isTalkBackActive(): Boolean {
        return accessibilityManager.isEnabled && accessibilityManager.isTouchExplorationEnabled
    }

    fun announce(text: String) {
        if (isTalkBackActive()) {
            val eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
            // The public constructor exists from API 30; older versions fall back to the pooled
            // obtain().
            val event = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                AccessibilityEvent()
            } else{
                AccessibilityEvent.obtain()
            }
            event.apply {
                setEventType(eventType)
                // Inside apply, javaClass resolves against the event, so className becomes the
                // AccessibilityEvent class name.
                className = javaClass.name
                packageName = context.packageName
                getText().add(text)
            }
            accessibilityManager.sendAccessibilityEvent(event)
        }
    }

    fun announce(@StringRes resourceId: Int) {
        announce(context.getString(resourceId))
    }

}
