/*
 * EditText that loads a custom asset font from its RobotoFont attribute in the same way as the
 * button and text view, and notifies an optional StateListener after each drawable-state change.
 */
package com.soltezo.quest.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;

import com.talrovio.CustomStyleables;

public class RobotoEditText extends EditText {

	/** Told whenever the field's drawable state (focus, pressed, enabled) changes. */
	public interface StateListener {
		void onStateChange(RobotoEditText v);
	}

	private StateListener stateListener;

	/**
	 * The code-only constructor sets no custom font.
	 */
	public RobotoEditText(Context context) {
		super(context);
	}

	public RobotoEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		if(!isInEditMode()) {
			TypedArray typedArray = context.obtainStyledAttributes(attrs,
					CustomStyleables.RobotoFont);
			String customFont = typedArray.getString(0);
			typedArray.recycle();
			setTypeface(FontLoader.getTypeface(context.getAssets(), customFont));
		}
	}

	public final void setStateListener(StateListener listener) {
		this.stateListener = listener;
	}

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();
		// Called after super so that the listener sees the updated drawable state.
		if (stateListener != null) {
			stateListener.onStateChange(this);
		}
	}
}
