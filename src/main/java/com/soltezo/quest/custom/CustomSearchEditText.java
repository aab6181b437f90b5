package com.soltezo.quest.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.soltezo.quest.util.AppFlags;
import com.soltezo.quest.util.ContactSearchListener;
import com.talrovio.CustomStyleables;
import com.talrovio.R;

/**
 * Auto-complete field with a font taken from XML, plus the same compound-drawable tap reporting as
 * CustomRobotoEditText.
 */
public class CustomSearchEditText extends AutoCompleteTextView{
	
	private ContactSearchListener drawableListener = null;
	private int touchIndex = -1;
	
	ArrayAdapter suggestionAdapter;
	int touchX;
	int touchY;
	/**
	 * Nothing in this class reads touchIndex.
	 */
	public final void setTouchIndex(int touchIndex) {
		this.touchIndex = touchIndex;
	}

	// Compound drawables remembered for hit testing in onTouchEvent
	private Drawable drawableRight,
		drawableBottom,
		drawableLeft,
		drawableTop;
	
	private Context context;
	
	// Basic constructor
		public CustomSearchEditText(Context context, AttributeSet attrs)
		{
			super(context, attrs);
			this.context = context;
			// Attribute 0 is the font asset path. It is read before the array is recycled.
			TypedArray attributes = context.obtainStyledAttributes(attrs, CustomStyleables.CustomSearchEditText);
			String fontPath = attributes.getString(0);
			attributes.recycle();
			setTypeface(FontLoader.getTypeface(context.getAssets(), fontPath));	
		}
	public final void addTextWatcher(TextWatcher textWatcher)
	{
		super.addTextChangedListener(textWatcher);
	}

	
	/* This method allows tracking of user events with Drawable objects
	 * The supplied listener will receive events corresponding to the Drawables set for the EditText
	 */
	public final void setDrawableListener(ContactSearchListener listener)
	{
		drawableListener = listener;
	}

	
	public final void setSuggestions(String[] suggestions) {
		// Each call replaces the adapter. A threshold of 1 shows suggestions after the first typed
		// character.
		suggestionAdapter = new ArrayAdapter(context, R.layout.custom_search_list_item, R.id.product_name, suggestions);
		setThreshold(1);
		setAdapter(suggestionAdapter);
	}
	


	/** True when the field has text but does not show its delete icon yet. */
	public final boolean canShowDelete() {
		return getText().length() > 0 && drawableRight == null;
	}

	/** Shows the delete icon at the right end; a tap on it reaches the listener as AppFlags.RIGHT. */
	public final void showDeleteIcon() {
		setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.searchdelete), null);
	}

	/** True while the delete icon is shown, so a tap on it takes the recipient away. */
	public final boolean canRemove() {
		return drawableRight != null;
	}

	/** Takes the delete icon away again, with the room it kept at the right end. */
	public final void resetPadding() {
		drawableRight = null;
		super.setCompoundDrawables(drawableLeft, drawableTop, null, drawableBottom);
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
		// Only ACTION_DOWN is hit-tested. All other actions go to the superclass.
		if(event.getAction() == MotionEvent.ACTION_DOWN)
		{
			touchX = (int)event.getX();
			touchY = (int)event.getY();
			
			// Bottom and top notify the listener but still pass the event on.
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
				
				// Left retry shift is 13dp. At density 1.5 the fudge is (int)(19.5+0.5) = 20, so a
				// touch at (15,60) gives x = -5, reset to 15, and y = 40, clamped to 15.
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
				
			    // A hit cancels the event and returns false so the field does not act on the tap.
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
				
				// The right check mirrors x from the right edge using 30 raw pixels. Width 300 and
				// a touch at (290,20) give x = -20, then 10, and y = -10, reset to 20.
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
				return super.onTouchEvent(event);
			}
		}
		
		return super.onTouchEvent(event);
	}
	
	
	// Remember the drawables so that touches on them can be detected
	@Override public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom)
	{
		// A null argument clears the remembered drawable, so it leaves the hit test.
		drawableLeft = left;
		drawableRight = right;
		drawableTop = top;
		drawableBottom = bottom;
		
		super.setCompoundDrawables(left, top, right, bottom);
	}

}
