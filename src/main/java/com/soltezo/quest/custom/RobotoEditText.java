package com.soltezo.quest.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;

import com.talrovio.CustomStyleables;

public class RobotoEditText extends EditText {

	public RobotoEditText(Context context) {
		super(context);
	}

	public RobotoEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		// Skipped in the editor preview. Index 0 of RobotoFont is the asset name handed to
		// FontLoader.
		if(!isInEditMode()) {
			TypedArray typedArray = context.obtainStyledAttributes(attrs,
					CustomStyleables.RobotoFont);
			String customFont = typedArray.getString(0);
			typedArray.recycle();
			setTypeface(FontLoader.getTypeface(context.getAssets(), customFont));
		}
	}
	
	

}
