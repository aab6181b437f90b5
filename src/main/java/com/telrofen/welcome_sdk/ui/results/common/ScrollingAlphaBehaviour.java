package com.telrofen.welcome_sdk.ui.results.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Behaviour that on scrolling of the dependent {@link AppBarLayout}
 * additionally scrolls and alpha fades itself according to the fraction of the app bar's total scroll range.
 * <p>
 * It is made to be used with only one dependency view - an AppBarLayout.
 *
 * @param <V> view that is bound to this behavior
 */
public class ScrollingAlphaBehaviour<V extends View> extends CoordinatorLayout.Behavior<V> {

    /**
     * Set on each layout pass, so the listener moves only a child already laid out.
     */
    private V dependentView;
    private AppBarLayout appBarLayout;
    private AppBarLayout.OnOffsetChangedListener offsetListener;
    /**
     * -1 means not read yet; it is filled from the first offset event.
     */
    private int scrollRange = -1;

    public ScrollingAlphaBehaviour() {
        super();
        initOffsetListener();
    }

    public ScrollingAlphaBehaviour(Context context, AttributeSet attrs) {
        super(context, attrs);
        initOffsetListener();
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        dependentView = child;
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    private void initOffsetListener() {
        offsetListener = (appBarLayout, verticalOffset) -> {
            // Read once and cached; it is reset only when the app bar is removed.
            if (scrollRange == -1) {
                scrollRange = appBarLayout.getTotalScrollRange();
            }

            if (dependentView != null) {
                // Example: range 200 and offset -50 give fraction 0.25, alpha 0.75 and scrollY 50.
                // A zero range gives fraction 0, so the child stays opaque and no division by zero
                // happens.
                float fraction = scrollRange > 0 ? (float) -verticalOffset / scrollRange : 0.f;

                dependentView.setScrollY(-verticalOffset);
                dependentView.setAlpha(1.f - fraction);
            }
        };
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, V child, View dependency) {
        if (dependency instanceof AppBarLayout) {
            // The listener is added only on the first match, so repeated calls don't stack
            // listeners.
            if (appBarLayout == null) {
                appBarLayout = (AppBarLayout) dependency;
                appBarLayout.addOnOffsetChangedListener(offsetListener);
            }
            return dependency == appBarLayout;
        }
        return false;
    }

    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent, V child, View dependency) {
        // Clearing the cached range makes the next app bar's range be read again.
        if (dependency == appBarLayout) {
            appBarLayout = null;
            scrollRange = -1;
        }
    }
}
