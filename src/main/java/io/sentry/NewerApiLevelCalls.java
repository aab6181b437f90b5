/*
 * Gathers static methods that each make one constructor or instance call on the object passed in,
 * forwarding every argument unchanged and returning the result where there is one; they share no
 * state and need no call order.
 */
package io.sentry;

import android.app.Notification;
import android.content.Context;
import android.view.ViewStructure;
import android.view.accessibility.AccessibilityEvent;
import android.view.autofill.AutofillId;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.search.SearchBar;
import com.google.android.material.textfield.TextInputLayout;
import com.hbisoft.hbrecorder.ScreenRecordService;

/**
 * Final and without fields, so every use goes through its static members.
 */
public final class NewerApiLevelCalls {
    /**
     * This constructor needs API 26, and channelId is the notification channel id.
     */
    public static Notification.Builder newNotificationBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    public static AccessibilityEvent newAccessibilityEvent() {
        // The public no-argument constructor of AccessibilityEvent exists only from API 30.
        return new AccessibilityEvent();
    }

    public static AutofillId getAutofillId(TextInputLayout textInputLayout) {
        // View.getAutofillId needs API 26.
        return textInputLayout.getAutofillId();
    }

    public static void setShowWhenLocked(AppCompatActivity appCompatActivity, boolean showWhenLocked) {
        // Needs API 27; true lets the activity show over the lock screen.
        appCompatActivity.setShowWhenLocked(showWhenLocked);
    }

    public static void setDefaultFocusHighlightEnabled(NavigationBarItemView navigationBarItemView, boolean enabled) {
        // Needs API 26.
        navigationBarItemView.setDefaultFocusHighlightEnabled(enabled);
    }

    /**
     * Empty body: a call returns at once with no effect.
     */
    public static void noOp() {
    }

    public static void setHandwritingBoundsOffsets(SearchBar searchBar, float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        // Needs API 34; the four offsets widen the area around the bar where stylus handwriting
        // starts.
        searchBar.setHandwritingBoundsOffsets(offsetLeft, offsetTop, offsetRight, offsetBottom);
    }

    public static void setHandwritingDelegatorCallback(SearchBar searchBar, Runnable runnable) {
        // Needs API 34.
        searchBar.setHandwritingDelegatorCallback(runnable);
    }

    public static void onProvideAutofillStructure(TextInputLayout textInputLayout, ViewStructure viewStructure, int flags) {
        // Fills the structure for the layout itself, while the method at the end fills it for its
        // virtual children; flags pass through unchanged.
        textInputLayout.onProvideAutofillStructure(viewStructure, flags);
    }

    /**
     * This startForeground overload needs API 29. foregroundServiceType is the foreground service type,
     * and the id must not be zero.
     */
    public static void startForeground(ScreenRecordService screenRecordService, int id, Notification notification, int foregroundServiceType) {
        screenRecordService.startForeground(id, notification, foregroundServiceType);
    }

    public static void onProvideAutofillVirtualStructure(TextInputLayout textInputLayout, ViewStructure viewStructure, int flags) {
        textInputLayout.onProvideAutofillVirtualStructure(viewStructure, flags);
    }
}
