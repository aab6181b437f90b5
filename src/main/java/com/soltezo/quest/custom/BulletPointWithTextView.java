/*
 * Inflates a fixed layout holding two text views and fills them with text and text appearances
 * taken from this view's XML attributes. It then adds the layout as the only child of this
 * RelativeLayout. All setup happens in the constructor.
 */
package com.soltezo.quest.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrovio.CustomStyleables;
import com.talrovio.R;

public class BulletPointWithTextView extends RelativeLayout {

	private Context context;
	private View inflatedView;

	private TextView bulletPointTextView;
	private TextView bulletNotesTextView;
	private int defaultStyle = R.style.MyTheme;

	public BulletPointWithTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// Index 0 holds the bullet text and index 1 the notes text. Indices 2 and 3 hold their
		// text appearance styles, and a missing style falls back to defaultStyle.
		TypedArray attributes = context.obtainStyledAttributes(attrs,
				CustomStyleables.BulletPointWithTextView, 0, 0);
		LayoutInflater inflater = (LayoutInflater) this.getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a null parent, the root's layout attributes are not applied, so addView below gives
		// the root default layout params.
		inflatedView = inflater.inflate(R.layout.custom_bulletwithtextview,
				null);
		bulletPointTextView = (TextView) inflatedView
				.findViewById(R.id.bullet_point_textview);
		bulletNotesTextView = (TextView) inflatedView
				.findViewById(R.id.bullet_notes_textview);

		if (bulletPointTextView != null
				&& attributes.getString(0) != null) {
			bulletPointTextView.setText(attributes.getString(0));
		}
		if (bulletNotesTextView != null
				&& attributes.getString(1) != null) {
			bulletNotesTextView.setText(attributes.getString(1));
		}

		if (bulletPointTextView != null
				&& attributes.getResourceId(2, defaultStyle) != -1) {
			bulletPointTextView.setTextAppearance(context,
					attributes.getResourceId(2, defaultStyle));
		}
		if (bulletNotesTextView != null
				&& attributes.getResourceId(3,
						defaultStyle) != -1) {
			bulletNotesTextView.setTextAppearance(context,
					attributes.getResourceId(3, defaultStyle));
		}

		attributes.recycle();

		addView(inflatedView);
	}

}
