package com.soltezo.quest.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.soltezo.quest.util.AppFlags;
import com.soltezo.quest.util.ContactSearchListener;

/**
 * EditText that reports taps on its compound drawables to a ContactSearchListener.
 */
public class CustomRobotoEditText extends RobotoEditText {

	private ContactSearchListener drawableListener = null;
	private int touchIndex = -1;

	int touchX;
	int touchY;

	// Compound drawables remembered for hit testing in onTouchEvent
	private Drawable
		drawableRight,
		drawableBottom,
		drawableLeft,
		drawableTop;
	
	
	// Basic constructor
	public CustomRobotoEditText(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	/**
	 * Nothing in this class changes touchIndex, so it stays -1.
	 */
	public final int getTouchIndex() {
		return touchIndex;
	}

	/* This method allows tracking of user events with Drawable objects
	 * The supplied listener will receive events corresponding to the Drawables set for the EditText
	 */
	public final void setDrawableListener(ContactSearchListener listener)
	{
		drawableListener = listener;
	}

	@Override protected void finalize() throws Throwable
	{
		drawableRight = null;
		drawableBottom = null;
		drawableLeft = null;
		drawableTop = null;

		super.finalize();
	}

	@Override protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
	}

	@Override protected void onSizeChanged(int w, int h, int oldWidth, int oldHeight)
	{
		super.onSizeChanged(w, h, oldWidth, oldHeight);
	}
	
	
	// Here we look for the Drawable being tapped and notify the listener
	@Override public boolean onTouchEvent(MotionEvent event)
	{
		// Only ACTION_DOWN is hit-tested. Every other action goes straight to the superclass.
		if(event.getAction() == MotionEvent.ACTION_DOWN)
		{
			touchX = (int)event.getX();
			touchY = (int)event.getY();
			
			// Bottom and top use the raw touch point. The listener is notified and the event is
			// still passed on for normal text handling.
			if(drawableBottom != null && drawableBottom.getBounds().contains(touchX, touchY))
			{
				if (drawableListener != null) drawableListener.onDrawableTouched(AppFlags.BOTTOM);
				return super.onTouchEvent(event);
			}
			
			else if(drawableTop != null && drawableTop.getBounds().contains(touchX, touchY))
			{
				if (drawableListener != null) drawableListener.onDrawableTouched(AppFlags.TOP);
				return super.onTouchEvent(event);
			}
			
			else if(drawableLeft != null)
			{
				Rect bounds = drawableLeft.getBounds();
				
				// If the raw point misses the left drawable, it is retried shifted up-left by
				// 13dp, rounded. At density 2.0 the fudge is 26, so a touch at (40,50) becomes
				// (14,24), then (14,14) because y is clamped to x. A shift that would reach zero
				// or below keeps the raw coordinate.
				float scale = getResources().getDisplayMetrics().density;
				int fudge = (int)(13.0f * scale + 0.5);
			    int x = touchX;
			    int y = touchY;
			    
				if(bounds.contains(x, y) == false)
				{
				    x = touchX - fudge;
				    y = touchY - fudge;
				    if (x <= 0) x = touchX;
				    if (y <= 0) y = touchY;
				    if (x < y) y = x;
				}
				
			    // A hit consumes the tap: the event is turned into a cancel and false is returned.
			    // With no listener, control falls through to the right-drawable check.
			    if (bounds.contains(x, y) && drawableListener != null)
			    {
					drawableListener.onDrawableTouched(AppFlags.LEFT);
					event.setAction(MotionEvent.ACTION_CANCEL);
					return false;
				}
			}
			
			if(drawableRight != null)
			{
				Rect bounds = drawableRight.getBounds();
				
				// For the right drawable, x is width - (touchX + 30) and y is touchY - 30, both in
				// raw pixels. Width 400 and a touch at (360,40) give (10,10). If x is zero or
				// less, 30 is added back.
				int fudge = 30;
			    int x = touchX + fudge;
			    int y = touchY - fudge;
			    x = getWidth() - x;
				if (x <= 0) x += fudge;
				if (y <= 0) y = touchY;

			    if (bounds.contains(x, y) && drawableListener != null)
			    {
					drawableListener.onDrawableTouched(AppFlags.RIGHT);
					event.setAction(MotionEvent.ACTION_CANCEL);
					return false;
				}
				// A miss on the right drawable ends DOWN handling here.
				return super.onTouchEvent(event);
			}
		}
		
		return super.onTouchEvent(event);
	}
	
	
	// Remember the drawables so that touches on them can be detected
	@Override public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom)
	{
		// A null argument clears the remembered drawable, so it leaves the hit
		// test.
		drawableLeft = left;
		drawableRight = right;
		drawableTop = top;
		drawableBottom = bottom;
		
		super.setCompoundDrawables(left, top, right, bottom);
	}
}
