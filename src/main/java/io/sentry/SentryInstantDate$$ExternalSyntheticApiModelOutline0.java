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
 * Each method wraps one platform call that exists only on newer Android releases, so callers must
 * check the SDK level before calling any of them.
 */
public final /* synthetic */ class SentryInstantDate$$ExternalSyntheticApiModelOutline0 {
    /**
     * This constructor needs API 26, and str is the notification channel id.
     */
    public static /* synthetic */ Notification.Builder m(Context context, String str) {
        return new Notification.Builder(context, str);
    }

    public static /* synthetic */ AccessibilityEvent m() {
        return new AccessibilityEvent();
    }

    public static /* synthetic */ AutofillId m(TextInputLayout textInputLayout) {
        return textInputLayout.getAutofillId();
    }

    public static /* synthetic */ void m(AppCompatActivity appCompatActivity, boolean z) {
        // setShowWhenLocked needs API 27.
        appCompatActivity.setShowWhenLocked(z);
    }

    public static /* synthetic */ void m(NavigationBarItemView navigationBarItemView, boolean z) {
        navigationBarItemView.setDefaultFocusHighlightEnabled(z);
    }

    public static /* synthetic */ void m_3() {
    }

    public static /* synthetic */ void m(SearchBar searchBar, float f, float f2, float f3, float f4) {
        // Handwriting bounds offsets need API 34.
        searchBar.setHandwritingBoundsOffsets(f, f2, f3, f4);
    }

    public static /* synthetic */ void m(SearchBar searchBar, Runnable runnable) {
        searchBar.setHandwritingDelegatorCallback(runnable);
    }

    public static /* synthetic */ void m(TextInputLayout textInputLayout, ViewStructure viewStructure, int i) {
        textInputLayout.onProvideAutofillStructure(viewStructure, i);
    }

    /**
     * This startForeground overload needs API 29. i2 is the foreground service type, and the id i
     * must not be zero.
     */
    public static /* synthetic */ void m(ScreenRecordService screenRecordService, int i, Notification notification, int i2) {
        screenRecordService.startForeground(i, notification, i2);
    }

    public static /* synthetic */ void m$1(TextInputLayout textInputLayout, ViewStructure viewStructure, int i) {
        textInputLayout.onProvideAutofillVirtualStructure(viewStructure, i);
    }
}
