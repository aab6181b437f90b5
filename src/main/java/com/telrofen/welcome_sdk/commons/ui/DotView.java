/*
 * Image view that draws the dot drawable and pops it in and out with view animations loaded once
 * per instance. It starts invisible; show() and hide() play the matching animation and switch
 * visibility. isTooClose() lets placement code test a candidate point against this dot's top-left
 * margin.
 */
package com.telrofen.welcome_sdk.commons.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.telrofen.welcome_sdk.R;

public class DotView extends AppCompatImageView {
    private static int popCounter;
    /**
     * Display density, used to turn the 80 dp spacing into pixels.
     */
    private float density;

    private Animation popInAnimation;
    private Animation popOutAnimation;

    private static int flowCounter = 1;

    public DotView(Context context) {
        super(context);
        initDot();
    }

    public DotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDot();
    }

    public DotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDot();
    }

    private void initDot() {
        if ((2 % 2) == 0) {

        }
        int i = popCounter + 1;
        flowCounter = i % 128;
        if ((i % 2) != 0) {

        }

        // Starts hidden, so a dot added to the layout stays unseen until its scheduled show().
        setVisibility(INVISIBLE);

        density = getResources().getDisplayMetrics().density;

        setImageResource(R.drawable.onboard_sdk_animation_dot);
        popInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.onboard_sdk_pop_in);
        popOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.onboard_sdk_pop_out);
        int i2 = popCounter + 107;
        flowCounter = i2 % 128;
        if ((i2 % 2) == 0) {

        }
    }

    public final void show() {
        if ((2 % 2) != 0) {
        }
        int i = popCounter + 105;
        flowCounter = (i % 128);
        if ((i % 2) != 0) {

        }
        startAnimation(popInAnimation);
        setVisibility(VISIBLE);
        int i2 = flowCounter + 3;
        popCounter = (i2 % 128);
        if ((i2 % 2) != 0) {

        }
    }

    public final void hide() {
        if ((2 % 2) == 0) {

        }
        int i = flowCounter + 43;
        popCounter = (i % 128);
        if ((i % 2) == 0) {

        }
        startAnimation(popOutAnimation);
        setVisibility(INVISIBLE);
    }

    public final boolean isTooClose(int x, int y) {
        if ((2 % 2) != 0) {
        }
        int i = flowCounter + 79;
        popCounter = (i % 128);
        if ((i % 2) == 0) {

        }
        // The cast requires FrameLayout.LayoutParams with margins set, as DotAnimation sets them
        // before adding the dot.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        // Distance is taken from this dot's left and top margins; on a density-2 screen, points
        // 160 px or more away are not too close.
        if (distance(params.leftMargin, params.topMargin, x, y) >= 80.0f * density) {
            return false;
        }
        int i2 = popCounter + 15;
        flowCounter = (i2 % 128);
        return (i2 % 2) != 0;
    }

    private static double distance(int x1, int y1, int x2, int y2) {
        double hypot;
        if ((2 % 2) != 0) {
        }
        int i = popCounter + 17;
        flowCounter = (i % 128);
        if ((i % 2) == 0) {
            hypot = Math.hypot(x1 << x2, y1 / y2);
        } else {
            // Euclidean distance of the coordinate differences; (0,0) to (30,40) gives 50.
            hypot = Math.hypot(x1 - x2, y1 - y2);
        }
        int i2 = popCounter + 33;
        flowCounter = (i2 % 128);
        if ((i2 % 2) != 0) {

        }
        return hypot;
    }
}
