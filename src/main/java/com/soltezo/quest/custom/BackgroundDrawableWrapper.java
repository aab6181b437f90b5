package com.soltezo.quest.custom;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

/**
 * Button background that shows the pressed and disabled states on plain images: half
 * transparent while pressed or disabled, opaque otherwise.
 */
class BackgroundDrawableWrapper extends LayerDrawable {

	private static final int DIMMED_ALPHA = 128;
	private static final int FULL_ALPHA = 255;

	private final View view;

	BackgroundDrawableWrapper(View view, Drawable drawable) {
		super(new Drawable[] { drawable });
		this.view = view;
	}

	@Override
	protected boolean onStateChange(int[] states) {
		boolean enabled = false;
		boolean pressed = false;
		for (int state : states) {
			if (state == android.R.attr.state_enabled) {
				enabled = true;
			} else if (state == android.R.attr.state_pressed) {
				pressed = true;
			}
		}
		mutate();
		setAlpha(enabled && !pressed ? FULL_ALPHA : DIMMED_ALPHA);
		view.invalidate();
		return super.onStateChange(states);
	}

	@Override
	public boolean isStateful() {
		return true;
	}
}
