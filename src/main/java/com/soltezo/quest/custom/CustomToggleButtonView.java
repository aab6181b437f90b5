/*
 * Two-state switch built from an inflated layout. A tap flips the checked flag, swaps the
 * background between the yes and no drawables, and shows only the on or the off label. updateState
 * draws the state and reports it to the listener, and both touch and setChecked call it. While
 * toggling is disabled, an overlay layout is shown and taps change nothing.
 */
package com.soltezo.quest.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrovio.CustomStyleables;
import com.talrovio.R;

public class CustomToggleButtonView extends LinearLayout {

	boolean checked = false;
	public boolean toggleEnabled = true;

	Context context;
	View inflatedView;

	String onText = "", offText = "";
	LinearLayout toggleLayout;
	LinearLayout toggleDisabledLayout;
	TextView onTextView, offTextView;
	TypedArray attributes;

	private ToggleListener stateListener;

	public CustomToggleButtonView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		attributes = context.obtainStyledAttributes(attrs,
				CustomStyleables.CustomToggleButtonView, 0, 0);
		LayoutInflater inflater = (LayoutInflater) this.getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflatedView = inflater
				.inflate(R.layout.custom_toggle_button_layout, null);

		toggleLayout = (LinearLayout) inflatedView
				.findViewById(R.id.toggleLayout);
		toggleDisabledLayout = (LinearLayout) inflatedView
				.findViewById(R.id.toggleDisabledLayout);
		onTextView = (TextView) inflatedView.findViewById(R.id.onTextView);
		offTextView = (TextView) inflatedView.findViewById(R.id.offTextView);

		// Labels stay empty when the attributes are missing. Only the off label is shown at first,
		// matching checked starting false.
		if (attributes.getString(0) != null) {
			onText = attributes.getString(0);
		}
		if (attributes.getString(1) != null) {
			offText = attributes.getString(1);
		}
		attributes.recycle();

		offTextView.setText(offText);

		addView(inflatedView);
	}
	
	public CustomToggleButtonView(Context context) {
		super(context);
	}

	/**
	 * Each call notifies the listener even when the state did not change. For example,
	 * setChecked(false) on an unchecked toggle still calls onToggle(this, false).
	 */
	private void updateState() {
		if (checked) {
			toggleLayout.setBackgroundResource(R.drawable.yes_btn);
			onTextView.setText(onText);
			offTextView.setText("");
			if (stateListener != null) {
				stateListener.onToggle(this, checked);
			}
		} else {
			toggleLayout.setBackgroundResource(R.drawable.no_btn);
			offTextView.setText(offText);
			onTextView.setText("");
			if (stateListener != null) {
				stateListener.onToggle(this, checked);
			}
		}
	}

	public final void setStateListener(ToggleListener stateListener) {
		this.stateListener = stateListener;
	}

	/**
	 * While toggling is disabled, the value is stored, but neither the look nor the listener is
	 * updated until a later updateState.
	 */
	public final void setChecked(boolean checked) {
		this.checked = checked;
		if (toggleEnabled) {
			updateState();
		}
	}

	public final boolean isChecked() {
		return checked;
	}

	public final void setToggleEnabled(boolean toggleEnabled) {
		this.toggleEnabled = toggleEnabled;
		if (toggleEnabled) {
			toggleDisabledLayout.setVisibility(View.GONE);
		} else {
			toggleDisabledLayout.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning true for every action keeps the rest of the gesture coming to this view after
		// ACTION_DOWN, and only ACTION_UP flips the state.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			break;
		case MotionEvent.ACTION_MOVE:
			break;
		case MotionEvent.ACTION_UP:
			if (!toggleEnabled) {
				break;
			} else {
				checked = !checked;
				updateState();
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			break;
		}
		return true;
	}

}
