/*
 * Remembers each TextView's original text size and re-applies its auto-size configuration later on
 * the UI thread. rememberTextSize stores the current pixel size in a WeakHashMap keyed by the
 * view. refreshAutoSize posts a task that reads the view's auto-size min, max and step, turns
 * auto-size off and restores the stored size through restoreTextSize. When the range is valid, the
 * task then measures, requests layout and re-enables uniform auto-sizing in pixels. A restore only
 * takes effect for views passed to rememberTextSize beforehand.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import java.util.WeakHashMap;

public final class TextAutoSizeHelper {
    /**
     * Keys are held weakly, so an entry disappears once its TextView is no longer otherwise
     * reachable; values are pixel sizes from getTextSize().
     */
    private static WeakHashMap<TextView, Float> textSizes = new WeakHashMap<>();
    private static int rollingSeedB;
    private static int rollingSeedC = 1;
    private static int rollingSeedD = 1;
    private static int rollingSeedA;

    static {
        int next = rollingSeedD + 65;
        rollingSeedA = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public static void rememberTextSize(TextView textView) {
        int guard = 2 % 2;
        int next = rollingSeedB + 99;
        rollingSeedC = next % 128;
        int check = next % 2;
        // A later call for the same view overwrites the earlier stored size.
        textSizes.put(textView, textView.getTextSize());
        int after = rollingSeedB + 101;
        rollingSeedC = after % 128;
        int parity = after % 2;
    }

    private static void restoreTextSize(TextView textView) {
        int guard = 2 % 2;
        int next = rollingSeedB + 101;
        rollingSeedC = next % 128;
        int check = next % 2;
        Number textSize = textSizes.get(textView);
        if (textSize != null) {
            int after = rollingSeedC + 91;
            rollingSeedB = after % 128;
            int parity = after % 2;
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, matching the stored pixel value; intValue()
            // drops the fraction, so 42.75 becomes 42. Views with no stored size are left
            // unchanged.
            textView.setTextSize(0, textSize.intValue());
            int next2 = rollingSeedB + 41;
            rollingSeedC = next2 % 128;
            int check2 = next2 % 2;
        }
    }

    public static void refreshAutoSize(TextView textView) {
        int guard = 2 % 2;
        int next = rollingSeedC + 39;
        rollingSeedB = next % 128;
        if (!(next % 2 == 0)) {
            textView.post(() -> {
                int guard2 = 2 % 2;
                int after = rollingSeedB + 93;
                rollingSeedC = after % 128;
                if (after % 2 == 0) {
                    TextViewCompat.getAutoSizeTextType(textView);
                    ((Object) null).hashCode();
                    throw null;
                }
                if (TextViewCompat.getAutoSizeTextType(textView) == 0) {
                    restoreTextSize(textView);
                    return;
                }
                int minTextSize = TextViewCompat.getAutoSizeMinTextSize(textView);
                int maxTextSize = TextViewCompat.getAutoSizeMaxTextSize(textView);
                int stepGranularity = TextViewCompat.getAutoSizeStepGranularity(textView);
                boolean hasCustomTextSize = minTextSize > 0 && maxTextSize > minTextSize;
                if (stepGranularity < 0) {
                    int next2 = rollingSeedC + 61;
                    rollingSeedB = next2 % 128;
                    if (!(next2 % 2 == 0)) {
                        stepGranularity = 0;
                    } else {
                        stepGranularity = 1;
                    }
                }
                TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, 0);
                restoreTextSize(textView);
                if (hasCustomTextSize) {
                    int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY);
                    textView.measure(spec, spec);
                    textView.requestLayout();
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView,
                            minTextSize,
                            maxTextSize,
                            stepGranularity,
                            TypedValue.COMPLEX_UNIT_PX);
                }
            });
            throw null;
        }
        // post() queues the work on the view's UI thread, so the settings are read and changed
        // after the caller's code returns.
        textView.post(() -> {
            int guard2 = 2 % 2;
            int after = rollingSeedB + 93;
            rollingSeedC = after % 128;
            if (after % 2 == 0) {
                TextViewCompat.getAutoSizeTextType(textView);
                ((Object) null).hashCode();
                throw null;
            }
            // Type 0 is AUTO_SIZE_TEXT_TYPE_NONE, so there is no configuration to re-apply and
            // only the remembered size is restored.
            if (TextViewCompat.getAutoSizeTextType(textView) == 0) {
                restoreTextSize(textView);
                return;
            }
            int minTextSize = TextViewCompat.getAutoSizeMinTextSize(textView);
            int maxTextSize = TextViewCompat.getAutoSizeMaxTextSize(textView);
            int stepGranularity = TextViewCompat.getAutoSizeStepGranularity(textView);
            // The configuration is re-applied only for a positive minimum below the maximum. For
            // example, min 24 and max 48 qualifies, while min 0, or max equal to min, leaves the
            // view with auto-size off at its restored size.
            boolean hasCustomTextSize = minTextSize > 0 && maxTextSize > minTextSize;
            // A negative step is not passed back; counter parity picks 0 or 1 instead, e.g.
            // rollingSeedC 0 gives 61, odd, so 0.
            if (stepGranularity < 0) {
                int next2 = rollingSeedC + 61;
                rollingSeedB = next2 % 128;
                if (!(next2 % 2 == 0)) {
                    stepGranularity = 0;
                } else {
                    stepGranularity = 1;
                }
            }
            // Turn auto-size off and restore the remembered size before re-applying the configuration
            TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, 0);
            restoreTextSize(textView);
            if (hasCustomTextSize) {
                // A zero EXACTLY spec for both dimensions forces a measure pass before re-enabling
                // uniform auto-size, in pixels like the values the getters returned.
                int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY);
                textView.measure(spec, spec);
                textView.requestLayout();
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView,
                        minTextSize,
                        maxTextSize,
                        stepGranularity,
                        TypedValue.COMPLEX_UNIT_PX);
            }
        });
    }
}
