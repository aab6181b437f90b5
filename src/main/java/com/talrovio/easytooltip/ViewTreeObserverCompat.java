/*
 * Removes a global-layout listener from a ViewTreeObserver through a static strategy object. The
 * static initializer always installs the API 16 implementation, which calls
 * removeOnGlobalLayoutListener. The base class keeps the deprecated removeGlobalOnLayoutListener
 * call.
 */
package com.talrovio.easytooltip;

import android.view.ViewTreeObserver;

/**
 * Helper for accessing features in {@link android.view.ViewTreeObserver}.
 */
public final class ViewTreeObserverCompat {

    @SuppressWarnings("deprecation")
    public static void removeOnGlobalLayoutListener(ViewTreeObserver obs, ViewTreeObserver.OnGlobalLayoutListener victim) {
        // Delegates to IMPL, which is set once when the class loads.
        IMPL.removeOnGlobalLayoutListener(obs, victim);
    }

    static final ViewTreeObserverCompatBaseImpl IMPL;
    static {
        IMPL = new ViewTreeObserverCompatApi16Impl();
    }

    static class ViewTreeObserverCompatBaseImpl {

        @SuppressWarnings("deprecation")
        public void removeOnGlobalLayoutListener(ViewTreeObserver obs,
                ViewTreeObserver.OnGlobalLayoutListener victim) {
            obs.removeGlobalOnLayoutListener(victim);
        }

    }

    static class ViewTreeObserverCompatApi16Impl extends ViewTreeObserverCompatBaseImpl {
        @Override
        public void removeOnGlobalLayoutListener(ViewTreeObserver obs,
                ViewTreeObserver.OnGlobalLayoutListener victim) {
            obs.removeOnGlobalLayoutListener(victim);
        }
    }

    /**
     * The private constructor blocks instantiation, leaving only the static helper.
     */
    private ViewTreeObserverCompat() {}
}
