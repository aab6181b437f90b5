/*
 * Button that, outside the layout editor, loads its typeface through FontLoader from the asset
 * named by the first RobotoFont attribute, and wraps every non-null background in
 * BackgroundDrawableWrapper.
 */
package com.soltezo.quest.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

import com.talrovio.CustomStyleables;

public class RobotoButton extends Button {

	public RobotoButton(Context context) {
		super(context);
	}

	public RobotoButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		// Skipped in the layout editor preview, where the asset font is not loaded.
		if (!isInEditMode()) {
			TypedArray typedArray = context.obtainStyledAttributes(attrs,
					CustomStyleables.RobotoFont);
			String asset = typedArray.getString(0);
			// The font name has already been copied as a String, so the array can be recycled
			// before the typeface is set.
			typedArray.recycle();
			setTypeface(FontLoader.getTypeface(context.getAssets(), asset));
		}
	}	
	
	/**
	 * Every background, including ones set from XML, is wrapped in BackgroundDrawableWrapper (none stays none).
	 */
	@Override
	public void setBackgroundDrawable(Drawable d) {
		super.setBackgroundDrawable(d == null ? null : new BackgroundDrawableWrapper(this, d));
	}
	
}
