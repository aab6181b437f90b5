/*
 * Builds a labelled form field: the constructor inflates a layout with a label, a text field and a
 * right icon, then applies styled attributes read by index (label, hint, drawables, max length,
 * tag, colours and sizes). setupTouchBehavior picks one of two modes from iconResId. With an icon,
 * the field cannot take focus and taps on the view, field or label go to the LabelClickListener
 * callback. Without one, taps focus the field and focus changes are forwarded to the
 * FocusChangeListener. setCallback, setDrawableClickListener, setError and the clear drawable in
 * setText all re-run setupTouchBehavior, and the suppressed flag makes the tap that cleared the
 * text skip the callback once.
 */
package com.soltezo.quest.custom;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.soltezo.quest.util.ContactSearchListener;
import com.soltezo.quest.util.DateUtils2;
import com.talrovio.CustomStyleables;
import com.talrovio.R;

public class LabelWithEditTextView extends RelativeLayout {
	/**
	 * Kept so setupTouchBehavior and setText can load drawables after construction.
	 */
	private Context context;
	private RobotoTextView labelView;
	CustomRobotoEditText editText;
	private View container;
	/**
	 * label stays null when the attribute is absent, and getLabel and setLabelText treat that null
	 * as "this field has no label".
	 */
	private String label = null, hint = null;
	/**
	 * Resource id from attribute 5, or -1 when absent; it is copied onto the edit text once at
	 * construction and returned boxed by the getTag override.
	 */
	private int tag = -1;
	private Object data = null;
	/**
	 * -1 means unset; iconResId != -1 is what selects the click-only mode in setupTouchBehavior,
	 * setError and setFilters.
	 */
	private int rightDrawableResId = -1, iconResId = -1;
	/**
	 * 0 means no length filter is installed.
	 */
	private int maxLength = 0;
	/**
	 * Filled from getId at the end of the constructor, so later id changes are not reflected in
	 * getViewId.
	 */
	private int viewId = -2;
	private String type = "string";

	private ImageView rightIcon;
	private String text = "";
	FocusChangeListener focusChangeListener;
	ClearListener clearListener;

	/**
	 * -1 marks a size that was not given; sizes are applied only when they differ from it.
	 */
	private float labelTextSize = -1 ,textSize=-1;
	/**
	 * Colours use typedArray.hasValue rather than a -1 check because -1 is itself a valid colour
	 * (opaque white).
	 */
	private int labelTextColor = -1,textColor=-1;
	
	private ContactSearchListener drawableClickListener;
	/**
	 * Lets the anonymous listeners pass this outer view to callbacks.
	 */
	LabelWithEditTextView selfView;
	private Handler handler = new Handler();
	
	private static final String TAG = LabelWithEditTextView.class.getSimpleName();

	public LabelWithEditTextView(final Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		selfView = this;

		// Values are read by position in the CustomStyleables.LabelWithEditTextView array, so
		// indexes 0 to 10 below must match that array's order.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, CustomStyleables.LabelWithEditTextView, 0, 0);


		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent, so the XML root's layout params are not applied; the view is
		// attached with addView further down.
		container = inflater.inflate(R.layout.custom_label_edittext_layout, null);

		labelView = (RobotoTextView) container.findViewById(R.id.labelTV);
		editText = (CustomRobotoEditText) container.findViewById(R.id.txtMedValue);
		rightIcon = (ImageView) container.findViewById(R.id.rightIV);

		editText.setOnLongClickListener(new OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				// Prevent showing copy/paste dialog
				return true;
			}
		});
		
		// Getting the Label
		if (typedArray.getString(0) != null) {
			label = typedArray.getString(0);
		}

		// Getting the type of view.
		if (typedArray.getString(6) != null) {
			type = typedArray.getString(6);
		}


		if (typedArray.getString(1) != null) {
			hint = typedArray.getString(1);
		}

		if (typedArray.getResourceId(2, -1) != -1) {
			rightDrawableResId = typedArray.getResourceId(2, -1);
		}

		if (typedArray.getResourceId(3, -1) != -1) {
			iconResId = typedArray.getResourceId(3, -1);
		}
		// For example, a value of 10 installs a single LengthFilter(10) that replaces any existing
		// filters.
		if (typedArray.getInteger(4, 0) != 0) {
			maxLength = typedArray.getInteger(4, 0);
		}
		if (typedArray.getResourceId(5, -1) != -1) {
			tag = typedArray.getResourceId(5, -1);
		}

		if (typedArray.hasValue(8)) {
			labelTextColor = typedArray.getColor(8, getResources().getColor(R.color.white));
		}
		if (typedArray.hasValue(10)) {
			textColor = typedArray.getColor(10, getResources().getColor(R.color.white));
		}
		if (typedArray.getFloat(7, -1) != -1) {
			labelTextSize = typedArray.getFloat(7, -1);
		}
		if (typedArray.getFloat(9, -1) != -1) {
			textSize = typedArray.getFloat(9, -1);
		}


		if (label != null) {
			labelView.setText(label);
		}

		if (hint != null) {
			editText.setHint(hint);
		}
		if (maxLength != 0) {
			InputFilter[] arr = new InputFilter[1];
			arr[0] = new InputFilter.LengthFilter(maxLength);
			editText.setFilters(arr);
		}

		// drawableClickListener is still null here, so the drawable only responds once
		// setDrawableClickListener supplies a listener.
		if (rightDrawableResId != -1) {
			editText.setVisibility(View.VISIBLE);
			Drawable img = context.getResources().getDrawable(rightDrawableResId);
			editText.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
			editText.setDrawableListener(drawableClickListener);
		} else {
			editText.setVisibility(View.VISIBLE);
			editText.setCompoundDrawables(null, null, null, null);
			editText.setDrawableListener(null);
		}

		if(typedArray.hasValue(8)) {
			labelView.setTextColor(labelTextColor);
		}
		if(typedArray.hasValue(10)) {
			editText.setTextColor(textColor);
		}
		if(labelTextSize !=-1) {
			labelView.setTextSize(labelTextSize);
		}
		if(typedArray.hasValue(10)) {
			editText.setTextColor(textColor);
		}
		if(textSize !=-1) {
			editText.setTextSize(textSize);
		}

		editText.setTag(tag);

		// Runs before any callback exists, so in icon mode taps do nothing until setCallback is
		// called.
		setupTouchBehavior();

		addView(container);

		// A default stroked background is used only when XML or a style did not provide one.
		if (getBackground() == null) {
			setBackgroundResource(R.drawable.bg_square_withstroke);
		}
		viewId = getId();

		// Recycled after the last attribute read; no TypedArray access is allowed after this.
		typedArray.recycle();
	}

	/**
	 * Set only through setError; the tap handlers pass it back to setError(null, activity), and
	 * hideKeyboardTask needs it to be non-null.
	 */
	Activity activity;
	LabelClickListener callback;
	LostFocusListener lostFocusListener;
	/**
	 * True for exactly one tap after the clear drawable is used; every tap handler resets it to
	 * false whether or not it fired the callback.
	 */
	boolean suppressed= false;



	/**
	 * Called many times; each call installs new listeners on the field, label and this view,
	 * replacing the previous ones.
	 */
	final  void setupTouchBehavior(){
		if(iconResId!=-1){
			rightIcon.setVisibility(View.VISIBLE);
			Drawable img = context.getResources().getDrawable(iconResId);
			rightIcon.setBackgroundDrawable(img);
			// With focus disabled the keyboard never opens, and taps reach the onClick below.
			editText.setFocusable(false);
			editText.setFocusableInTouchMode(false);
			editText.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					editText.clearFocus();

					if(callback!=null && !suppressed){

						callback.onLabelClick(selfView);
						if(activity != null) {
							setError(null, activity);
						}

					}

					// Reset unconditionally so suppression lasts for a single tap only.
					suppressed = false;
				}
			});
			setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {

					// Acts only on ACTION_UP but returns true for every event, so this view keeps
					// the whole gesture.
					if (event.getAction() == MotionEvent.ACTION_UP) {

						if(callback!=null  && !suppressed){
							callback.onLabelClick(selfView);
							if(activity != null) {
								setError(null, activity);
							}
						}

						suppressed = false;
					}

					return true;

				}});
			labelView.setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {

					if (event.getAction() == MotionEvent.ACTION_UP) {

						if(callback!=null && !suppressed){
							callback.onLabelClick(selfView);
							if(activity != null) {
								setError(null, activity);
							}
						}

						suppressed = false;
					}

					return true;
				}});
		}else{
			rightIcon.setVisibility(View.GONE);
			editText.setFocusable(true);
			editText.setFocusableInTouchMode(true);
			editText.setClickable(true);

			// Returns false so the label's normal touch handling still runs after focus moves to
			// the field.
			labelView.setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					editText.requestFocus();

					return false;
				}});

			// Touching anywhere in the inner layout focuses the field, clears its error and shows
			// the cursor.
			container.setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {

					editText.requestFocus();
					editText.setError(null);
					editText.setCursorVisible(true);

					return false;
				}});

			editText.setOnTouchListener(new OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {

                    // On finger up, the first requestFocus runs with no focus listener attached;
                    // the listener is then reattached and a clearFocus/requestFocus pair follows,
                    // and that pair is what reaches focusListener.
                    if(event.getAction() == MotionEvent.ACTION_UP){
                        editText.setOnFocusChangeListener(null);
                        editText.requestFocus();
                        editText.setError(null);
                        editText.setCursorVisible(true);
                        editText.setOnFocusChangeListener(focusListener);
                        editText.clearFocus();
                        editText.requestFocus();
                    }
					return false;
				}
			});


			editText.setOnFocusChangeListener(focusListener);
		}}

	/**
	 * Forwards focus changes with the outer view rather than the inner field.
	 */
	View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			if (focusChangeListener != null) {
				focusChangeListener.onFocusChanged(selfView, hasFocus);
			}
		}
	};

	InputFilter numericFilter = new InputFilter() {
		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
				int dstart, int dend) {
			for (int i = start; i < end; i++) {
				if (i == 2 && source.charAt(i) != '.') {
					return "";
				}
				if (end == 6) {
					return "";
				}
				if (!Character.isDigit(source.charAt(i))) {

					return "";

				}
			}
			return null;
		}

	};
	
	/**
	 * Needs activity to have been set through setError before it runs.
	 */
	Runnable hideKeyboardTask = new Runnable() {
		
		@Override
		public void run() {
			InputMethodManager imm = (InputMethodManager)
					activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
			
		}
	};

	public final void setNumericInputType() {
		// Replaces the whole input type, so flags set earlier (such as all-caps) are dropped.
		editText.setInputType(InputType.TYPE_CLASS_NUMBER);
	}

	public final void setCapCharactersInputType() {
		// Replaces the whole input type with the text class plus the all-caps flag.
		editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);

	}

	/**
	 * For moving the cursor to a specific position of the text entered in the
	 * edittext.
	 */
	public final void setCursorPosition(int pos) {
		// Clamps to the text length; with text "abc", pos 5 selects position 3.
		if (pos < editText.getText().toString().length()) {
			editText.setSelection(pos);
		} else {
			editText.setSelection(editText.getText().toString().length());
		}
	}

	public final void setRightDrawable(Drawable image) {
		if (editText != null) {
			editText.setCompoundDrawablesWithIntrinsicBounds(null, null, image,
					null);
		}
	}

	public final void addTextWatcher(TextWatcher tw) {
		editText.addTextChangedListener(tw);
	}
	
	public final void setFocusChangeListener(FocusChangeListener listener) {
		this.focusChangeListener = listener;
	}
	
	public final void setClearListener(ClearListener listener) {
		this.clearListener = listener;
	}

	/**
	 * Rebuilds the listeners so the new callback is used by whichever mode applies.
	 */
	public final void setCallback(LabelClickListener callback) {
		this.callback = callback;
		setupTouchBehavior();
	}

	public final void setDrawableClickListener(ContactSearchListener listener) {
		this.drawableClickListener = listener;
		editText.setDrawableListener(this.drawableClickListener);
		setupTouchBehavior();
	}

	/**
	 * A null error clears the error state. In icon mode it also disables editing and hides the
	 * keyboard, then re-enables the field, so the field ends up enabled but not focusable. A
	 * non-null error makes the field editable and focused with the cursor hidden, so the error can
	 * be shown.
	 */
	public final void setError(CharSequence error, Activity a) {
		this.activity = a;
		this.suppressed=false;
		if (editText != null){
			if (error== null){
				if(this.iconResId!=-1){
					this.setEditable(false);
					DateUtils2.hideKeyboard(activity);
				}

				editText.setEnabled(true);
				// Re-runs setupTouchBehavior, which restores the focus settings for the current
				// mode.
				setCallback(callback);
			}
			else{
				this.setEditable(true);
				editText.requestFocus();
				editText.setCursorVisible(false);
			}
			editText.setError(error);
		}
	}

	public final void setData(Object data) {
		this.data = data;

	}

	public final void setText(String text) {
		if (editText != null) {
			editText.setText(text);

			// The clear drawable is shown only when there is text, the right icon is visible (icon
			// mode) and a ClearListener is set; otherwise the configured right drawable or none is
			// restored.
			if(text !=null && text.length()>0 && rightIcon.getVisibility() == View.VISIBLE && clearListener!=null){
				
				editText.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.searchdelete), null);
				editText.setDrawableListener(new ContactSearchListener() {
					@Override
					public void onDrawableTouched(int position) {
						// This recursive setText("") takes the else branch and resets suppressed
						// to false, so suppressed=true has to come after it to skip the tap that
						// hit the drawable.
						setText("");
						if(clearListener != null) {
							clearListener.onCleared(selfView);
						}
						setupTouchBehavior();
						suppressed=true;
						
					}
				});
				
			}else{
				this.suppressed = false;
				// Restoring the configured drawable also re-runs setCallback, which rebuilds the
				// touch listeners.
				if (rightDrawableResId != -1) {
					editText.setVisibility(View.VISIBLE);
					this.setCallback(callback);
					Drawable img = context.getResources().getDrawable(rightDrawableResId);
					editText.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
					editText.setDrawableListener(drawableClickListener);
				} else {
					editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
					editText.setDrawableListener(null);
				}
		}}
	}

	/**
	 * Set whether the edittext is enabled, editable and focusable or not.
	 */
	public final void setEditable(boolean isEditable) {
		// Also used by setError, which toggles it in icon mode.
		editText.setEnabled(isEditable);
		editText.setFocusable(isEditable);
		editText.setFocusableInTouchMode(isEditable);

	}

	/**
	 * Set Filters for Limiting the user input.
	 */
	public final void setFilters(InputFilter[] arrayFilters) {
		// Ignored in icon mode, where the field is not typed into.
		if (iconResId ==-1){
			editText.setFilters(arrayFilters);
		}
	}

	/**
	 * Get the selection end of the input string.
	 */
	public final int getSelectionEnd() {
		return editText.getSelectionEnd();
	}

	/**
	 * Changes only the value returned by getTag; the tag already set on the edit text is left
	 * unchanged.
	 */
	public final void setTagId(int id) {
		this.tag = id;
	}

	/**
	 * Adding text watcher to trace the keys/data pressed by the user.
	 */
	public final void addTextChangedWatcher(TextWatcher textWatcher) {
		editText.addTextChangedListener(textWatcher);
	}

	private String description = "";

	public final void setDescription(String desc) {
		this.description = desc;
	}

	public final Object getData() {
		return data;
	}

	public final void removeTextWatcher(TextWatcher tw) {
		editText.removeTextChangedListener(tw);
	}

	/**
	 * Has no effect on a field built without a label attribute.
	 */
	public final void setLabelText(String text) {
		if (label != null) {
			labelView.setText(text);
		}
	}

	public final int getViewId() {
		return viewId;
	}

	/**
	 * Sets the hint of the edittext.
	 */
	public final void setHint(String hint) {
		if (hint != null) {
			editText.setHint(hint);
		}
	}

	public final Editable getEditableText() {
		if (editText != null) {
			return editText.getText();
		}
		return null;
	}

	public final String getDescription() {
		return description;
	}

	private int hintColor = Color.BLACK;

	/**
	 * Clears the callback and hides the icon without rebuilding listeners, so icon-mode handlers
	 * stay installed and simply find no callback.
	 */
	public final void reset() {
		callback = null;
		rightIcon.setVisibility(View.GONE);
		invalidate();
	}

	/**
	 * Returns the boxed int tag from the attribute or setTagId, not the View tag.
	 */
	@Override
	public Object getTag() {
		return tag;
	}

	public final EditText getEditText(){
		return  editText;
	}

	public final CustomRobotoEditText getRobotoEditText(){
		return  editText;
	}
	public final String getLabel() {
		// The text is returned only if a label attribute was given, even when setLabelText could
		// have changed it.
		return label != null ? labelView.getText().toString() : null;
	}
	public final String getLabelTextOrEmpty(){
		return labelView != null ? labelView.getText().toString() : "";
	}

	/**
	 * Applies only to the inner field and does not call super; focus is turned off whatever the
	 * argument is.
	 */
	@Override
	public void setClickable(boolean clickable) {
		editText.setClickable(clickable);
		editText.setFocusable(false);
		editText.setFocusableInTouchMode(false);

	}
}
