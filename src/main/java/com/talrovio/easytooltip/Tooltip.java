/*
 * Builds and positions a tooltip. The Builder reads defaults from a styled attribute set, and its
 * setters override them. The private constructor turns these settings into a TextView with a
 * rounded GradientDrawable, an optional arrow ImageView and a LinearLayout, all inside a
 * PopupWindow. show waits for a post on the anchor, measures the content, computes a top-left
 * position from the anchor's rect, margin and gravity, and opens the window at the root view. A
 * one-shot global layout listener then slides the arrow toward the anchor's centre. An
 * attach-state listener dismisses the window when the anchor detaches, and the window's dismiss
 * listener unregisters it and forwards to the caller's OnDismissListener.
 */
package com.talrovio.easytooltip;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talrovio.R;

/**
 * A text bubble in a PopupWindow beside an anchor view, with an optional arrow pointing at the
 * anchor. Its look comes from a style (R.styleable.Tooltip); the Builder's setters override it.
 * Gravity TOP places the bubble above the anchor, BOTTOM below, LEFT/START and RIGHT/END beside it.
 */
public final class Tooltip {

    /**
     * When true, a tap on the bubble dismisses it after the click listener, if any, has run.
     */
    private final boolean isDismissOnClick;
    /**
     * Absolute gravity: the constructor has already resolved START and END to LEFT or RIGHT, so
     * the arrow order and the switch in calculatePosition compare only TOP, BOTTOM, LEFT and
     * RIGHT.
     */
    private final int mGravity;
    /**
     * Gap in pixels between anchor and bubble, and also the least distance kept from the screen's
     * left and right edges when TOP or BOTTOM positions are clamped.
     */
    private final float mMargin;
    private final View mAnchorView;
    private final PopupWindow mPopupWindow;
    private final LinearLayout mContentView;
    /**
     * Null when the arrow is disabled; the arrow layout listener returns early in that case.
     */
    private final ImageView mArrowView;

    /**
     * These listener fields are not final, so the public setters can replace them after build; the
     * click lambdas read them at event time.
     */
    private OnClickListener mOnClickListener;
    private OnLongClickListener mOnLongClickListener;
    private OnDismissListener mOnDismissListener;

    private Tooltip(Builder builder) {
        isDismissOnClick = builder.isDismissOnClick;
        // Resolves START and END against the anchor's layout direction: START becomes LEFT in
        // left-to-right layouts and RIGHT in right-to-left ones.
        mGravity = Gravity.getAbsoluteGravity(builder.mGravity,
                builder.mAnchorView.getLayoutDirection());
        mMargin = builder.mMargin;
        mAnchorView = builder.mAnchorView;
        mOnClickListener = builder.mOnClickListener;
        mOnLongClickListener = builder.mOnLongClickListener;
        mOnDismissListener = builder.mOnDismissListener;

        Context context = builder.mContext;
        TextView textView = new TextView(context);
        // 0 means no text appearance; it is applied before colour and size so that the explicit
        // values below win over it.
        if (builder.mTextAppearance != 0) {
            textView.setTextAppearance(builder.mTextAppearance);
        }
        textView.setText(builder.mText);
        textView.setTextColor(builder.mTextColor);
        // mTextSize is held in sp because the Builder converts the style's pixel value, so the
        // unit here must stay SP.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.mTextSize);
        textView.setPadding(builder.mPadding, builder.mPadding, builder.mPadding, builder.mPadding);
        textView.setGravity(builder.mTextGravity);
        // A max width of 0 leaves the TextView without a limit.
        if (builder.mMaxWidth > 0) {
            textView.setMaxWidth(builder.mMaxWidth);
        }
        // The bubble's fill and corners live on the text view, while the popup's own background is
        // transparent.
        GradientDrawable bubble = new GradientDrawable();
        bubble.setColor(builder.mBackgroundColor);
        bubble.setCornerRadius(builder.mCornerRadius);
        textView.setBackground(bubble);

        mContentView = new LinearLayout(context);
        // TOP and BOTTOM stack arrow and text vertically; LEFT and RIGHT place them side by side.
        boolean vertical = mGravity == Gravity.TOP || mGravity == Gravity.BOTTOM;
        mContentView.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.gravity = Gravity.CENTER;

        if (builder.isArrowEnabled) {
            mArrowView = new ImageView(context);
            Drawable arrow = builder.mArrowDrawable != null ? builder.mArrowDrawable
                    : new ArrowDrawable(builder.mBackgroundColor, mGravity);
            mArrowView.setImageDrawable(arrow);
            // Width and height swap for side gravities so the arrow's base lies along the bubble
            // edge: with a 16dp width and 8dp height, a TOP arrow is 16 by 8 and a LEFT arrow is 8
            // by 16.
            int w = (int) (vertical ? builder.mArrowWidth : builder.mArrowHeight);
            int h = (int) (vertical ? builder.mArrowHeight : builder.mArrowWidth);
            LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams(w, h);
            // The arrow sits on the side of the bubble that faces the anchor.
            if (mGravity == Gravity.BOTTOM || mGravity == Gravity.RIGHT) {
                mContentView.addView(mArrowView, arrowParams);
                mContentView.addView(textView, textParams);
            } else {
                mContentView.addView(textView, textParams);
                mContentView.addView(mArrowView, arrowParams);
            }
        } else {
            mArrowView = null;
            mContentView.addView(textView, textParams);
        }
        // The click listener runs before dismiss, so it still sees the tooltip showing.
        mContentView.setOnClickListener(v -> {
            if (mOnClickListener != null) {
                mOnClickListener.onClick(Tooltip.this);
            }
            if (isDismissOnClick) {
                dismiss();
            }
        });
        // With no listener the long press returns false and is not consumed.
        mContentView.setOnLongClickListener(v ->
                mOnLongClickListener != null && mOnLongClickListener.onLongClick(Tooltip.this));

        mPopupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        // Positions are clamped only horizontally, and only for TOP and BOTTOM; with clipping off,
        // the window goes where calculatePosition puts it, even partly off screen.
        mPopupWindow.setClippingEnabled(false);
        // When cancelable, the focusable, outside-touchable window dismisses itself on an outside
        // touch; otherwise the interceptor below consumes ACTION_OUTSIDE.
        mPopupWindow.setFocusable(builder.isCancelable);
        mPopupWindow.setOutsideTouchable(builder.isCancelable);
        mPopupWindow.setTouchInterceptor((v, event) -> {
            // Without cancelable, a touch outside the bubble is swallowed and the tooltip stays.
            if (!builder.isCancelable && event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                return true;
            }
            return false;
        });
        // Undoes the addOnAttachStateChangeListener made in show, whichever way the window was
        // dismissed: a tap, an outside touch, dismiss() or the anchor detaching.
        mPopupWindow.setOnDismissListener(() -> {
            mAnchorView.removeOnAttachStateChangeListener(mOnAttachStateChangeListener);
            if (mOnDismissListener != null) {
                mOnDismissListener.onDismiss();
            }
        });
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    /**
     * Shows the bubble once the anchor is laid out; does nothing while the activity is finishing
     * or the tooltip is already showing.
     */
    public void show(Activity activity) {
        // A null activity skips this check.
        if (activity != null && activity.isFinishing()) {
            return;
        }
        // Returning here stops a second show from adding another attach listener while the window
        // is open.
        if (isShowing()) {
            return;
        }
        // Registered here and removed by the window's dismiss listener.
        mAnchorView.addOnAttachStateChangeListener(mOnAttachStateChangeListener);
        // Posting lets the anchor's pending layout finish before its rect is read.
        mAnchorView.post(() -> {
            // A hidden or detached anchor gets no bubble.
            if (!mAnchorView.isShown()) {
                return;
            }
            // Added before showAtLocation so it catches the popup's first layout, when the arrow's
            // size and the content's rect are known.
            mContentView.getViewTreeObserver().addOnGlobalLayoutListener(mArrowLayoutListener);
            int[] p = calculatePosition();
            // With NO_GRAVITY, p[0] and p[1] are taken as absolute coordinates of the window's
            // top-left corner.
            mPopupWindow.showAtLocation(mAnchorView.getRootView(), Gravity.NO_GRAVITY, p[0], p[1]);
        });
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    public void setOnClickListener(OnClickListener listener) {
        mOnClickListener = listener;
    }

    public void setOnLongClickListener(OnLongClickListener listener) {
        mOnLongClickListener = listener;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    /** Screen position of the bubble's top-left corner, kept inside the screen width. */
    private int[] calculatePosition() {
        int screenWidth = mAnchorView.getResources().getDisplayMetrics().widthPixels;
        // Measures the content up to the screen width with unlimited height, because the popup has
        // not been laid out yet.
        mContentView.measure(
                View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int w = mContentView.getMeasuredWidth();
        int h = mContentView.getMeasuredHeight();
        RectF anchor = Utils.calculateRectOnScreen(mAnchorView);
        float x;
        float y;
        // Example for TOP: an anchor spanning x 100 to 300 with top 500, content 150 by 60 and
        // margin 10 gives x = 200 - 75 = 125 and y = 500 - 60 - 10 = 430.
        switch (mGravity) {
            case Gravity.LEFT:
                x = anchor.left - w - mMargin;
                y = anchor.centerY() - h / 2f;
                break;
            case Gravity.RIGHT:
                x = anchor.right + mMargin;
                y = anchor.centerY() - h / 2f;
                break;
            case Gravity.BOTTOM:
                x = anchor.centerX() - w / 2f;
                y = anchor.bottom + mMargin;
                break;
            case Gravity.TOP:
            // Any gravity other than LEFT, RIGHT or BOTTOM, including combined flags, is placed
            // like TOP.
            default:
                x = anchor.centerX() - w / 2f;
                y = anchor.top - h - mMargin;
                break;
        }
        // Keeps the bubble at least mMargin from both screen edges. On a 1080 px screen with w 150
        // and margin 10, x stays within 10 to 920, so an anchor centred at 40 gives x = -35,
        // clamped to 10.
        if (mGravity == Gravity.TOP || mGravity == Gravity.BOTTOM) {
            x = Math.max(mMargin, Math.min(x, screenWidth - w - mMargin));
        }
        // Truncated toward zero to whole pixels.
        return new int[]{(int) x, (int) y};
    }

    /** Once the bubble is laid out, moves the arrow so that it points at the anchor's centre. */
    private final ViewTreeObserver.OnGlobalLayoutListener mArrowLayoutListener =
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed first so the listener runs once per show; later layouts leave the
                    // arrow where it is.
                    ViewTreeObserverCompat.removeOnGlobalLayoutListener(
                            mContentView.getViewTreeObserver(), this);
                    if (mArrowView == null) {
                        return;
                    }
                    RectF anchor = Utils.calculateRectOnScreen(mAnchorView);
                    RectF content = Utils.calculateRectOnScreen(mContentView);
                    if (mGravity == Gravity.TOP || mGravity == Gravity.BOTTOM) {
                        // Offset inside the content that puts the arrow's centre on the anchor's
                        // centre: anchor centre 200, content left 125 and an arrow 32 wide give
                        // 59. It is clamped to 0 through the content width minus the arrow width,
                        // so the arrow stays on the bubble after an edge shift.
                        float x = anchor.centerX() - content.left - mArrowView.getWidth() / 2f;
                        mArrowView.setX(Math.max(0, Math.min(x,
                                content.width() - mArrowView.getWidth())));
                    } else {
                        // The same alignment along the vertical axis for LEFT and RIGHT.
                        float y = anchor.centerY() - content.top - mArrowView.getHeight() / 2f;
                        mArrowView.setY(Math.max(0, Math.min(y,
                                content.height() - mArrowView.getHeight())));
                    }
                }
            };

    /** A bubble whose anchor leaves the window goes with it. */
    private final View.OnAttachStateChangeListener mOnAttachStateChangeListener =
            new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Dismissing fires the window's dismiss listener, which also unregisters this
                    // listener.
                    dismiss();
                }
            };

    /**
     * Collects settings, with each setter returning the Builder for chaining. build may be called
     * more than once, each time creating a new Tooltip and PopupWindow.
     */
    public static final class Builder {
        private final Context mContext;
        private final View mAnchorView;
        private boolean isDismissOnClick;
        private boolean isCancelable;
        private boolean isArrowEnabled;
        private int mBackgroundColor;
        private int mGravity;
        private int mTextGravity;
        private int mTextAppearance;
        private int mTextColor;
        private int mPadding;
        private int mMaxWidth;
        private float mTextSize;
        private float mCornerRadius;
        private float mArrowHeight;
        private float mArrowWidth;
        private float mMargin;
        private Drawable mArrowDrawable;
        private CharSequence mText;
        private OnClickListener mOnClickListener;
        private OnLongClickListener mOnLongClickListener;
        private OnDismissListener mOnDismissListener;

        public Builder(View anchorView) {
            // Style 0 names no style resource, so the attribute defaults written in the
            // two-argument constructor apply.
            this(anchorView, 0);
        }

        /** Reads the defaults from the style resource styleRes (R.style.Tooltip or Tooltip2). */
        public Builder(View anchorView, int styleRes) {
            mAnchorView = anchorView;
            mContext = anchorView.getContext();
            TypedArray a = mContext.obtainStyledAttributes(null, R.styleable.Tooltip, 0, styleRes);
            try {
                // Defaults when the style leaves an attribute out: not cancelable, no dismiss on
                // click, arrow on, grey bubble, white 13 sp text, 8dp padding, BOTTOM gravity and
                // no margin.
                isCancelable = a.getBoolean(R.styleable.Tooltip_cancelable, false);
                isDismissOnClick = a.getBoolean(R.styleable.Tooltip_dismissOnClick, false);
                isArrowEnabled = a.getBoolean(R.styleable.Tooltip_arrowEnabled, true);
                mBackgroundColor = a.getColor(R.styleable.Tooltip_backgroundColor, Color.GRAY);
                mCornerRadius = a.getDimension(R.styleable.Tooltip_cornerRadius, Utils.dpToPx(4));
                mArrowHeight = a.getDimension(R.styleable.Tooltip_arrowHeight, Utils.dpToPx(8));
                mArrowWidth = a.getDimension(R.styleable.Tooltip_arrowWidth, Utils.dpToPx(16));
                mArrowDrawable = a.getDrawable(R.styleable.Tooltip_arrowDrawable);
                mMargin = a.getDimension(R.styleable.Tooltip_margin, 0);
                mPadding = a.getDimensionPixelSize(R.styleable.Tooltip_android_padding,
                        (int) Utils.dpToPx(8));
                // Read as a raw integer, so START and END survive until the Tooltip constructor
                // resolves them.
                mGravity = a.getInteger(R.styleable.Tooltip_android_gravity, Gravity.BOTTOM);
                // Text gravity comes from no attribute and has no setter.
                mTextGravity = Gravity.START | Gravity.CENTER_VERTICAL;
                // 0 means no max width.
                mMaxWidth = a.getDimensionPixelSize(R.styleable.Tooltip_android_maxWidth, 0);
                mTextAppearance = a.getResourceId(R.styleable.Tooltip_textAppearance, 0);
                mTextColor = a.getColor(R.styleable.Tooltip_android_textColor, Color.WHITE);
                // getDimension returns pixels, and dividing by scaledDensity gives sp for
                // setTextSize. With scaledDensity 2, a style value of 26 px gives 13 sp, and the
                // default 13 * 2 / 2 also gives 13 sp.
                float scaledDensity = mContext.getResources().getDisplayMetrics().scaledDensity;
                mTextSize = a.getDimension(R.styleable.Tooltip_android_textSize,
                        13 * scaledDensity) / scaledDensity;
                mText = a.getText(R.styleable.Tooltip_android_text);
            } finally {
                // Recycled in finally so the TypedArray is released even if a read throws.
                a.recycle();
            }
        }

        public Builder setCancelable(boolean cancelable) {
            isCancelable = cancelable;
            return this;
        }

        public Builder setDismissOnClick(boolean dismissOnClick) {
            isDismissOnClick = dismissOnClick;
            return this;
        }

        public Builder setArrowEnabled(boolean arrowEnabled) {
            isArrowEnabled = arrowEnabled;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            mBackgroundColor = color;
            return this;
        }

        public Builder setCornerRadius(float radius) {
            mCornerRadius = radius;
            return this;
        }

        public Builder setMargin(float margin) {
            mMargin = margin;
            return this;
        }

        public Builder setGravity(int gravity) {
            mGravity = gravity;
            return this;
        }

        /** Text size in sp. */
        public Builder setTextSize(float size) {
            mTextSize = size;
            return this;
        }

        public Builder setTextColor(int color) {
            mTextColor = color;
            return this;
        }

        /** Widest the text may be, in pixels. */
        public Builder setMaxWidth(int maxWidth) {
            mMaxWidth = maxWidth;
            return this;
        }

        public Builder setText(CharSequence text) {
            mText = text;
            return this;
        }

        public Builder setOnClickListener(OnClickListener listener) {
            mOnClickListener = listener;
            return this;
        }

        public Builder setOnLongClickListener(OnLongClickListener listener) {
            mOnLongClickListener = listener;
            return this;
        }

        public Builder setOnDismissListener(OnDismissListener listener) {
            mOnDismissListener = listener;
            return this;
        }

        public Tooltip build() {
            return new Tooltip(this);
        }

        /** Builds the tooltip and shows it over the given activity. */
        public Tooltip show(Activity activity) {
            // The returned Tooltip is the handle for dismiss and for the listener setters.
            Tooltip tooltip = build();
            tooltip.show(activity);
            return tooltip;
        }
    }
}
