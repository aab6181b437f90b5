/*
 * Draws a row of dots whose state lives in the Indicator held by an IndicatorManager. This view
 * only writes that state, measures and draws through the manager's DrawManager, and redraws when
 * told the indicator changed. setCount and setSelection are its public entry points.
 */
package com.telrofen.welcome_sdk.commons.ui.page_indicator_view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.draw.data.Indicator;

/**
 * Row of dots under the tutorials' pager, one per page, with the current page highlighted.
 */
public class PageIndicatorView extends View implements IndicatorManager.OnIndicatorUpdateListener {

    private final IndicatorManager manager;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        manager = new IndicatorManager(this);
        // Radius and gap are given in dp and turned into pixels, so at density 2 the radius is 8
        // px and the gap 16 px.
        float density = getResources().getDisplayMetrics().density;
        Indicator indicator = manager.getIndicator();
        indicator.setRadius(Math.round(4 * density));
        indicator.setPadding(Math.round(8 * density));
    }

    public void setCount(int count) {
        manager.getIndicator().setCount(count);
        // Width grows with the count, so layout must run again: with those sizes three dots
        // measure 3*16 + 2*16 = 80 px.
        requestLayout();
    }

    public void setSelection(int position) {
        Indicator indicator = manager.getIndicator();
        // The current selection becomes the last one so that DrawManager can tell the old dot from
        // the new one.
        indicator.setLastSelectedPosition(indicator.getSelectedPosition());
        indicator.setSelectedPosition(position);
        // Progress 1 makes the move instant. Going from 0 to 2, dot 2 is drawn fully selected and
        // dot 0 plainly unselected at once, with no blend.
        indicator.setProgress(1f);
        invalidate();
    }

    @Override
    public void onIndicatorUpdated() {
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = manager.getDrawManager().measureWidth() + getPaddingLeft() + getPaddingRight();
        int height = manager.getDrawManager().measureHeight() + getPaddingTop() + getPaddingBottom();
        // resolveSize lets a tighter parent limit cut the requested size.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Shifting by the padding lets DrawManager draw from the origin, and save and restore keep
        // the shift off any later drawing.
        canvas.translate(getPaddingLeft(), getPaddingTop());
        manager.getDrawManager().draw(canvas);
        canvas.restore();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The animation manager is asked to stop before the view leaves its window.
        manager.getAnimationManager().stopAnimation();
        super.onDetachedFromWindow();
    }
}
