/*
 * Moves a ViewGroup child up and swaps its name text as an AppBarLayout in the same
 * CoordinatorLayout collapses. layoutDependsOn claims the first AppBarLayout it sees and registers
 * the offset listener on it. onLayoutChild stores the child, the screen density and the child's
 * first two views. Each offset change then scrolls the child by the collapsed distance, capped at
 * 68dp, and switches to the short name once that cap is reached. It also fades the second view by
 * the collapse fraction. Removing the app bar clears it and the cached scroll range.
 */
package com.telrofen.welcome_sdk.ui.results.common;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * This CoordinatorLayout.Behaviour scrolls the name and score views along with the
 * AppBarLayout and switches the name between its full and short form.
 */
public class ScrollingNameScoreBehaviour<V extends ViewGroup> extends CoordinatorLayout.Behavior {
    
    private AppBarLayout appBar;
    private V parentLayout;
    private TextView shortNameView;
    private TextViewName name;
    /**
     * Starts false, so the first offset event below the threshold calls applyFullName once.
     */
    private boolean fullNameShown;
    private AppBarLayout.OnOffsetChangedListener offsetListener;
    private float density;
    /**
     * A value of -1 means the range has not been read yet. It is cached on the first offset event
     * and reset when the app bar is removed.
     */
    private int totalScrollRange = -1;

    // The untyped overrides forward to the typed overloads below.
    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return layoutDependsOn(parent, (V) child, dependency);
    }

    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent, View child, View dependency) {
        onDependentViewRemoved(parent, (V) child, dependency);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        return onLayoutChild(parent, (V) child, layoutDirection);
    }

    /**
     * The listener is built here so that layoutDependsOn can register it as soon as an app bar
     * appears.
     */
    public ScrollingNameScoreBehaviour() {
        initOffsetListener();
    }

    public ScrollingNameScoreBehaviour(Context context, AttributeSet attrs) {
        super(context, attrs);
        initOffsetListener();
    }

    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        this.parentLayout = child;

        if (parentLayout != null) {
            // Density turns the 68dp threshold into pixels. Until it is set it is 0, so the
            // threshold is 0 as well.
            DisplayMetrics metrics = new DisplayMetrics();
            parentLayout.getDisplay().getMetrics(metrics);

            this.density = metrics.density;
        }

        // The child must hold a TextViewName at index 0 and a TextView at index 1, or these casts
        // throw.
        this.name = (TextViewName) parentLayout.getChildAt(0);
        this.shortNameView = (TextView) parentLayout.getChildAt(1);

        return super.onLayoutChild(parent, child, layoutDirection);
    }

    private void initOffsetListener() {
        offsetListener = (appBarLayout, verticalOffset) -> {
            // For example, a density of 2.0 gives a threshold of 136 pixels.
            int scrollThreshold = (int) (density * 68.0f);
            if (totalScrollRange == -1) totalScrollRange = appBarLayout.getTotalScrollRange();
            float collapsedFraction;
            if (totalScrollRange > 0) {
                // For example, an offset of -150 with a range of 300 gives 0.5, so the second
                // view's alpha is 0.5.
                collapsedFraction = (float) -verticalOffset / totalScrollRange;
            } else {
                collapsedFraction = 0;
            }

            // For example, with an offset of -200 and a threshold of 136, yOffset is 136 and the
            // short name is shown.
            int yOffset = Math.min(-verticalOffset, scrollThreshold);
            if (parentLayout != null) parentLayout.setScrollY(yOffset);

            boolean showFullName = yOffset < scrollThreshold;
            if (name != null) {
                // Text and visibility change only when the state flips, not on every offset event.
                if (showFullName && !fullNameShown) {
                    applyFullName();
                    fullNameShown = true;
                } else if (!showFullName && fullNameShown) {
                    applyShortName();
                    fullNameShown = false;
                }
            }
            if (shortNameView != null) {
                shortNameView.setAlpha(1 - collapsedFraction);
            }
        };
    }

    private void applyFullName() {
        name.showFullName();
        shortNameView.setVisibility(View.VISIBLE);
    }

    private void applyShortName() {
        name.showShortName();
        shortNameView.setVisibility(View.INVISIBLE);
    }

    public boolean layoutDependsOn(CoordinatorLayout parent, V child, View dependency) {
        // Only the first AppBarLayout is claimed while none is held; any other one then returns
        // false.
        if (dependency instanceof AppBarLayout && appBar == null) {
            appBar = (AppBarLayout) dependency;
            appBar.addOnOffsetChangedListener(offsetListener);

            return true;
        }
        return dependency == appBar;
    }

    public void onDependentViewRemoved(CoordinatorLayout parent, V child, View dependency) {
        if (dependency == appBar) {
            appBar = null;
            // Reset so that the scroll range is read again from the next app bar.
            totalScrollRange = -1;
        }
    }

}
