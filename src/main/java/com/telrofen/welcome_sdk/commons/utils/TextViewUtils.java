/*
 * Keeps each TextView's text size so it can be put back later. saveTextSize records the size;
 * resetTextSize puts it back, first turning auto-sizing off when it is on, then turning uniform
 * auto-sizing back on with the earlier min, max and step when those form a valid range. A view
 * gets its size back only if saveTextSize ran for it first; otherwise restoreTextSize leaves the
 * size as it is. Every method updates the shared counters modulo 128.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import java.util.WeakHashMap;

public class TextViewUtils {
    private static int callCounter;
    /**
     * Weak keys mean the map does not keep views alive; an entry goes once its view is collected.
     */
    private static WeakHashMap<TextView, Float> textSizes;
    private static int branchCounter;

    static {
        branchCounter = 1;
        textSizes = new WeakHashMap<>();
        int step = callCounter + 31;
        branchCounter = step % 128;
        int parity = step % 2;
    }

    // Remembers the current text size of the view.
    public static void saveTextSize(TextView textView) {
        int zero = 2 % 2;
        int step = callCounter + 101;
        branchCounter = step % 128;
        int parity = step % 2;
        // getTextSize is in pixels; saving the same view again overwrites the earlier size.
        textSizes.put(textView, textView.getTextSize());
        int nextStep = callCounter + 19;
        branchCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    private static void restoreTextSize(TextView textView) {
        int zero = 2 % 2;
        int step = callCounter + 29;
        branchCounter = step % 128;
        int parity = step % 2;
        Number size = textSizes.get(textView);
        if (size != null) {
            // Unit 0 is pixels, which matches getTextSize; intValue drops the fraction, so 14.7 is
            // restored as 14.
            textView.setTextSize(0, size.intValue());
            int nextStep = callCounter + 121;
            branchCounter = nextStep % 128;
            int nextParity = nextStep % 2;
        }
    }

    // Turns auto-sizing off, restores the saved text size and re-applies a valid uniform auto-size configuration.
    public static void resetTextSize(TextView textView) {
        int zero = 2 % 2;
        int step = branchCounter + 45;
        callCounter = step % 128;
        if (step % 2 != 0) {
            TextViewCompat.getAutoSizeTextType(textView);
            throw null;
        }
        // Auto-size type 0 means auto-sizing is off, so only the saved size is restored.
        if (TextViewCompat.getAutoSizeTextType(textView) == 0) {
            restoreTextSize(textView);
            int doneStep = branchCounter + 83;
            callCounter = doneStep % 128;
            int doneParity = doneStep % 2;
            return;
        }
        // These are read before auto-sizing is turned off below, so the earlier configuration can
        // be applied again.
        int autoSizeMinTextSize = TextViewCompat.getAutoSizeMinTextSize(textView);
        int autoSizeMaxTextSize = TextViewCompat.getAutoSizeMaxTextSize(textView);
        int autoSizeStepGranularity = TextViewCompat.getAutoSizeStepGranularity(textView);
        int validRange;
        // The range counts as valid only when min > 0 and max > min; min 12 and max 12 leave
        // auto-sizing off.
        if (autoSizeMinTextSize > 0) {
            int rangeStep = branchCounter + 41;
            callCounter = rangeStep % 128;
            int rangeParity = rangeStep % 2;
            if (autoSizeMaxTextSize > autoSizeMinTextSize) {
                validRange = 1;
            } else {
                validRange = 0;
            }
        } else {
            validRange = 0;
        }
        // A negative step is replaced with 1 before it is passed on.
        if (autoSizeStepGranularity < 0) {
            int granularityStep = branchCounter + 89;
            callCounter = granularityStep % 128;
            int granularityParity = granularityStep % 2;
            autoSizeStepGranularity = 1;
        }
        // Auto-sizing is turned off before the restore, so the saved size is applied while sizing
        // is manual.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, 0);
        restoreTextSize(textView);
        if (validRange != 0) {
            // 1073741824 is MeasureSpec.EXACTLY (1 << 30), used with a size of 0 for both
            // dimensions.
            textView.measure(View.MeasureSpec.makeMeasureSpec(0, 1073741824),
                    View.MeasureSpec.makeMeasureSpec(0, 1073741824));
            textView.requestLayout();
            // The last argument, 0, is the pixel unit, which matches the pixel values the getters
            // returned.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView, autoSizeMinTextSize, autoSizeMaxTextSize,
                    autoSizeStepGranularity, 0);
        }
    }
}
