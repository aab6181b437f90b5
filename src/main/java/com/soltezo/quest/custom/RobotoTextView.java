/*
 * TextView whose XML constructor loads its typeface through FontLoader from the asset named by the
 * first RobotoFont attribute, except in the layout editor.
 */
package com.soltezo.quest.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.talrovio.CustomStyleables;

public class RobotoTextView extends TextView {

	/**
	 * The code-only constructor keeps the default typeface.
	 */
	public RobotoTextView(Context context) {
		super(context);
	}

	public RobotoTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		if(!isInEditMode()) {
			TypedArray typedArray = context.obtainStyledAttributes(attrs,
					CustomStyleables.RobotoFont);
			
			String customFont = typedArray.getString(0);
						
			typedArray.recycle();
			
			setTypeface(FontLoader.getTypeface(context.getAssets(), customFont));
		}
	}
	
	

}
