/*
 * Shows a repeating pattern of pop-in dots at random, well-spaced spots inside the padded area of
 * a FrameLayout. onLayout measures the free area and sizes each dot from the dot drawable. start()
 * sets an atomic started flag and enters animateDots. That method rebuilds the dots through
 * addDots, createDotView and findFreePosition, schedules each dot's show and hide, and then
 * reposts itself. stop() and isAnimating() pass this view to dispatch, which returns the result of
 * resetStarted or readStarted. Once started is false, the next scheduled animateDots removes the
 * dots and posts nothing more.
 */
package com.telrofen.welcome_sdk.commons.ui;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.CameraFrameHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

public class DotAnimation extends FrameLayout {
    private static int stepIndex;
    
    private static int pendingStep = 1;

    /**
     * Dots of the current cycle, in creation order; animateDots staggers their show times by their
     * position in this list.
     */
    private List<DotView> dots;
    /**
     * Upper bound on dots per cycle; fewer are added when no free spot is found for one.
     */
    private int dotCount = 6;
    private int dotWidth;
    private int dotHeight;
    /**
     * Range for a dot's left and top margins, set in onLayout as the padded size minus the dot
     * size, so a dot placed anywhere in range stays inside the view.
     */
    private int availableWidth;
    private int availableHeight;
    private Drawable dotDrawable;
    private Random random;
    /**
     * True while the current dots are in place; addDots returns at once when it is set, and
     * removeDots clears it.
     */
    private boolean running;
    /**
     * Set by start() and cleared by resetStarted; animateDots checks it on each pass to decide
     * whether to loop again.
     */
    private final AtomicBoolean started = new AtomicBoolean(false);
    /**
     * Static, so every instance shares the value last loaded in initViews; it pads the restart
     * delay in animateDots.
     */
    private static long popOutDuration;

    public DotAnimation(Context context) {
        super(context);
        initViews();
    }

    public DotAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public DotAnimation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        if ((2 % 2) != 0) {
        }
        setClipToPadding(false);

        random = new Random();

        Animation popOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.onboard_sdk_pop_out);
        // computeDurationHint gives the animation's total expected length, so the restart delay
        // can wait for a whole pop-out.
        popOutDuration = popOutAnimation.computeDurationHint();

        dotDrawable = getResources().getDrawable(R.drawable.onboard_sdk_animation_dot);

        dots = new ArrayList<>();
        int i10 = pendingStep + 63;
        stepIndex = (i10 % 128);
        if ((i10 % 2) != 0) {

        }
    }

    private synchronized void addDots() {
        if ((2 % 2) != 0) {
        }
        if (running) {
            return;
        }
        running = true;
        // Each pass asks createDotView for a spot among the dots already placed; the first null
        // result ends the loop, so a small or crowded area gets fewer than dotCount dots.
        for (int i = 0; i < dotCount; ++i) {
            int i2 = stepIndex + 31;
            pendingStep = i2 % 128;
            if ((i2 % 2) == 0) {
                createDotView(dots, availableWidth, availableHeight);
                throw null;
            } else {
                DotView dot = createDotView(dots, availableWidth, availableHeight);
                if (dot != null) {
                    dots.add(dot);
                    addView(dot);
                } else {
                    return;
                }
                int i5 = pendingStep + 11;
                stepIndex = i5 % 128;
                if ((i5 % 2) != 0) {

                }
            }
        }
    }

    private synchronized void removeDots() {
        if ((2 >= 0 ? 0 : 0) != 0) {
        }
        for (DotView dot : dots) {
            dot.clearAnimation();
            removeView(dot);
        }
        int i2 = pendingStep + 27;
        stepIndex = i2 % 128;
        if ((i2 % 2) != 0) {

        }
        // Clearing the list and resetting running after the views are removed lets the next
        // addDots build a new set instead of returning early.
        dots.clear();
        running = false;
        int i3 = pendingStep + 21;
        stepIndex = i3 % 128;
        if ((i3 % 2) != 0) {

        }
    }

    private DotView createDotView(List<DotView> dots, int availableWidth, int availableHeight) {
        if ((2 % 2) != 0) {
        }
        // The point is the dot's top-left margin; a null result here makes addDots stop adding.
        Point location = findFreePosition(dots, availableWidth, availableHeight);
        if (location == null) {
            int i = pendingStep + 81;
            stepIndex = i % 128;
            if ((i % 2) != 0) {
                int zero = 86 / 0;
            }
            i = pendingStep + 39;
            stepIndex = i % 128;
            if ((i % 2) != 0) {
                int zero = 30 / 0;
            }
            return null;
        }

        DotView dot = new DotView(getContext());
        // Size comes from computeDotSize, and position from the margins, which FrameLayout applies
        // relative to its padding.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dotWidth, dotHeight);
        params.leftMargin = location.x;
        params.topMargin = location.y;
        dot.setLayoutParams(params);
        return dot;
    }

    /**
     * Picks a random position that is not too close to any of the given dots.
     *
     * @return the position, or null if none was found within 30 attempts.
     */
    private Point findFreePosition(List<DotView> dots, int availableWidth, int availableHeight) {
        if ((2 % 2) != 0) {
        }
        int attempts = 0;
        int x = 0;
        int y = 0;
        do {
            // A zero range leaves the coordinate at 0, so before the first layout, or in an area
            // no larger than a dot, every draw lands on that edge.
            if (availableWidth > 0) {
                int i = pendingStep + 25;
                stepIndex = i % 128;
                if ((i % 2) != 0) {
                    x = random.nextInt(availableWidth);
                    int zero = 47 / 0;
                }

                x = random.nextInt(availableWidth);
            }
            if (availableHeight > 0) {
                y = random.nextInt(availableHeight);
                int i2 = stepIndex + 107;
                pendingStep = i2 % 128;
                if ((i2 % 2) != 0) {

                }
            }
            // The loop draws again while the spot is within spacing distance of any placed dot,
            // for up to 30 draws.
            ++attempts;
        } while (overlapsAny(dots, x, y) && attempts < 30);

        // Only the counter is checked, so a free spot found on the thirtieth draw is still
        // discarded.
        if (attempts >= 30) {
            return null;
        }

        Point point = new Point(x, y);
        int i3 = stepIndex + 33;
        pendingStep = i3 % 128;
        if ((i3 % 2) == 0) {
            int zero = 5 / 0;
        }
        return point;
    }

    private static boolean overlapsAny(List<DotView> dots, int x, int y) {
        if ((2 >= 0 ? 0 : 0) != 0) {
        }
        int i0 = stepIndex + 21;
        pendingStep = i0 % 128;
        for (DotView dot : dots) {
            // Closeness is measured from each placed dot's top-left margin by DotView.isTooClose;
            // the first close dot ends the scan.
            if (dot.isTooClose(x, y)) {
                int i = pendingStep + 13;
                stepIndex = i % 128;
                if ((i % 2) != 0) {
                }
                return true;
            }
        }
        int i3 = stepIndex + 25;
        pendingStep = i3 % 128;
        if ((i3 % 2) == 0) {
            int zero = 79 / 0;
        }
        return false;
    }

    public final void start() {
        if ((2 % 2) != 0) {
        }
        int i = stepIndex + 95;
        pendingStep = (i % 128);
        if ((i % 2) == 0) {

        }
        // compareAndSet lets only the call that flips the flag from false to true enter the loop;
        // calling start again while the flag is set does nothing.
        if (started.compareAndSet(false, true)) {
            int i2 = stepIndex + 41;
            pendingStep = (i2 % 128);
            if ((i2 % 2) == 0) {
                animateDots();
                throw null;
            }

            animateDots();
        }
        int i3 = stepIndex + 115;
        pendingStep = (i3 % 128);
        if ((i3 % 2) == 0) {
            throw null;
        }
    }

    public final void stop() {
        Object[] args = {this};
        int orderIndex = CameraFrameHandler.obtainSeed();
        int parity = CameraFrameHandler.obtainSeed();
        int argsLength = CameraFrameHandler.obtainSeed();
        // The view itself is the single argument; the seeds and the two constants feed dispatch's
        // arithmetic, which picks the handler.
        dispatch(CameraFrameHandler.obtainSeed(), -923677323, 923677323, args, argsLength, parity, orderIndex);
    }

    public final boolean isAnimating() {
        Object[] args = {this};
        int orderIndex = CameraFrameHandler.obtainSeed();
        int parity = CameraFrameHandler.obtainSeed();
        int argsLength = CameraFrameHandler.obtainSeed();
        // Unboxes the Object that dispatch returns, so the chosen handler must yield a Boolean.
        return (Boolean) dispatch(CameraFrameHandler.obtainSeed(), 1884939603, -1884939602, args, argsLength, parity, orderIndex);
    }

    private void animateDots() {
        if ((2 >= 0 ? 0 : 0) != 0) {
        }
        // Exit of the loop: after the flag is cleared, the next scheduled pass removes the dots
        // and posts no further pass.
        if (!started.get()) {
            removeDots();
            return;
        }
        int i = stepIndex + 39;
        pendingStep = (i % 128);
        if ((i % 2) != 0) {

        }
        // Removing first clears running, so addDots places a fresh set at new random spots each
        // cycle.
        removeDots();
        addDots();
        int totalDelay = 0;
        for (final DotView dot : dots) {
            int i6 = pendingStep + 55;
            stepIndex = (i6 % 128);
            if ((i6 % 2) != 0) {

            }
            // Per-dot step between 50 and 99 ms, multiplied by the dot's index; with a step of 70,
            // the third dot (index 2) shows at 140 ms and hides at 1540 ms.
            int delayOffset = random.nextInt(50) + 50;

            dot.postDelayed(() -> {
                if ((2 % 2) != 0) {
                }
                int i8 = pendingStep + 35;
                stepIndex = i8 % 128;
                dot.show();
                if ((i8 % 2) != 0) {
                    throw null;
                }
            }, delayOffset * totalDelay);

            dot.postDelayed(() -> {
                if ((2 % 2) != 0) {
                }
                int i82 = pendingStep + 95;
                stepIndex = i82 % 128;
                dot.hide();
                if ((i82 % 2) != 0) {
                    throw null;
                }
            }, delayOffset * totalDelay + 1400);
            ++totalDelay;
        }
        // After the loop, totalDelay equals the dot count n. The last hide fires by 99*(n-1)+1400
        // ms, which is never later than 1300+100*n, and popOutDuration is added so that pop-out
        // can finish; with 6 dots and a 300 ms pop-out, the next pass runs after 2200 ms.
        postDelayed(() -> {
            if ((2 % 2) != 0) {
            }
            int i9 = pendingStep + 125;
            stepIndex = i9 % 128;
            animateDots();
            if ((i9 % 2) != 0) {
                int zero = 78 / 0;
            }
            int i10 = pendingStep + 115;
            stepIndex = i10 % 128;
            if ((i10 % 2) != 0) {

            }
        }, 1300 + totalDelay * 100 + popOutDuration);

    }

    /**
     * Clears the started flag, which ends the animation loop
     */
    private static Object resetStarted(Object[] objArr) {
        DotAnimation dotAnimation = (DotAnimation) objArr[0];
        if ((2 >= 0 ? 0 : 0) != 0) {
        }
        int i = pendingStep + 67;
        stepIndex = i % 128;
        if ((i % 2) != 0) {

        }
        // Clearing the flag does not remove the dots now; the pending animateDots pass does that
        // when it next runs.
        dotAnimation.started.set(false);
        int i2 = pendingStep + 95;
        stepIndex = i2 % 128;
        if ((i2 % 2) != 0) {
            ((Object) null).hashCode();
            throw null;
        }

        return null;
    }

    /**
     * Routes to resetStarted or readStarted depending on a value mixed from the arguments.
     */
    public static Object dispatch(int seedTwo, int maskTwo, int maskThree, Object[] args, int argsLength, int parity, int orderIndex) {
        // All arithmetic is int and wraps on overflow; mixA, mixB and mixC combine the masks with
        // orderIndex bitwise, and the test below sends any result other than 1 to resetStarted.
        int notMaskTwo = ~maskTwo;
        int termA = ~(notMaskTwo | orderIndex);
        int termB = ~(maskThree | orderIndex);
        int notMaskThree = ~maskThree;
        int notOrderIndex = ~orderIndex;
        int mixA = termA | termB | ~(notMaskThree | notOrderIndex | maskTwo);
        int mixB = termA | ~(notMaskTwo | maskThree) | termB;
        int mixC = ~(orderIndex | maskTwo) | ~(notMaskThree | orderIndex) | ~(notMaskTwo | notOrderIndex | maskThree);
        int sum = maskTwo + maskThree + parity + 1880080305 * argsLength + 458392769 * seedTwo;
        int sumSquared = sum * sum;
        int inner = maskTwo * 319678698 - 2002258816 + maskThree * 319678284 + mixA * 207 + mixB * -414 + mixC * 207
                + parity * 319678491 + argsLength * -161570901 + seedTwo * -1160779685 + sumSquared * -1109000192;

        if (766573918 * maskTwo + Integer.MIN_VALUE + 1582236324 * maskThree + mixA * -407831203 + 815662406 * mixB
                + -407831203 * mixC + 1174405120 * parity + 1711276032 * argsLength + -973078528 * seedTwo
                + 68288512 * sumSquared + inner * inner * -1432485888 != 1) {
            return resetStarted(args);
        }
        return readStarted(args);
    }

    /**
     * Check if this animation is already running
     */
    private static Object readStarted(Object[] args) {
        DotAnimation anim = (DotAnimation) args[0];
        if ((2 % 2) != 0) {
        }
        int i = pendingStep + 53;
        stepIndex = i % 128;
        boolean oddStep = (i % 2) != 0;
        AtomicBoolean atomicBoolean = anim.started;
        if (oddStep) {
            atomicBoolean.get();
            throw null;
        }
        // Value reported when dispatch routes here; it stays true from start() until the flag is
        // cleared, including the gaps between cycles.
        boolean value = atomicBoolean.get();
        int i2 = stepIndex + 117;
        pendingStep = (i2 % 128);
        if ((i2 % 2) != 0) {
            return value;
        }
        throw null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if ((2 % 2) != 0) {
        }
        int i = pendingStep + 1;
        stepIndex = i % 128;
        if ((i % 2) != 0) {

        }
        super.onLayout(changed, left, top, right, bottom);

        // Interior size after padding, floored at 0; computeDotSize compares the drawable against
        // this before it is reduced below.
        availableWidth = Math.max(getMeasuredWidth() - getPaddingStart() - getPaddingEnd(), 0);
        availableHeight = Math.max(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), 0);

        computeDotSize();

        // Subtracting the dot size turns the interior into the range of valid margins; for
        // example, width 500 with 20 padding on each side gives 460, and a 40-pixel dot leaves
        // margins 0 to 419.
        availableWidth = Math.max(availableWidth - dotWidth, 0);
        availableHeight = Math.max(availableHeight - dotHeight, 0);
        int i2 = pendingStep + 67;
        stepIndex = i2 % 128;
        if ((i2 % 2) != 0) {
            int zero = 45 / 0;
        }
    }

    private void computeDotSize() {
        if ((2 % 2) != 0) {
        }
        int i1 = stepIndex + 9;
        pendingStep = (i1 % 128);
        if ((i1 % 2) == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        // With no drawable the sizes keep their previous values, which are 0 before any layout.
        if (dotDrawable != null) {
            dotWidth = dotDrawable.getIntrinsicWidth();
            dotHeight = dotDrawable.getIntrinsicHeight();

            // Scales both sides by the same factor to keep the aspect ratio; a 40x40 dot in a
            // 30-wide area becomes 30x30.
            if (availableWidth < dotWidth) {
                float shrinkFactor = (float) availableWidth / dotWidth;
                dotWidth = (int) (dotWidth * shrinkFactor);
                dotHeight = (int) (dotHeight * shrinkFactor);
            }

            // Checked against the size already scaled for width, so both limits hold; a 40x40 dot
            // in a 460x20 area becomes 20x20.
            if (availableHeight < dotHeight) {
                int i = pendingStep + 73;
                stepIndex = i % 128;
                if ((i % 2) != 0) {

                }
                float shrinkFactor = (float) availableHeight / dotHeight;
                dotWidth = (int) (dotWidth * shrinkFactor);
                dotHeight = (int) (dotHeight * shrinkFactor);
            }
        }
        int i2 = stepIndex + 91;
        pendingStep = (i2 % 128);
        if ((i2 % 2) != 0) {
            return;
        }
        throw null;
    }
}
