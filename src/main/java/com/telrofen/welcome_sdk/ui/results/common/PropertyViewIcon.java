/*
 * A results row like PropertyView, but it shows the status only as an icon and ignores the pair's
 * text. Constructors lead to init, which inflates the layout into this view and reads index and
 * name from the same styleable PropertyView uses, so the two rows accept the same XML attributes.
 * setValue keeps only the status, and updateIcon sets the icon resource from it.
 */
package com.telrofen.welcome_sdk.ui.results.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.StringRes;
import androidx.core.util.Pair;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.databinding.OnboardSdkResultsPropertyViewIconBinding;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;

import java.util.Locale;

public class PropertyViewIcon extends LinearLayout {

    private OnboardSdkResultsPropertyViewIconBinding binding;
    private ResultsStatus status;

    public PropertyViewIcon(Context context) {
        this(context, null);
    }

    public PropertyViewIcon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PropertyViewIcon(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public PropertyViewIcon(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        binding = OnboardSdkResultsPropertyViewIconBinding.bind(inflate(getContext(), R.layout.onboard_sdk_results_property_view_icon, this));

        if (attrs != null) {
            final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.onboard_sdk_PropertyView, 0, 0);
            // If the index attribute is missing it falls back to 0.
            final int indexValue = a.getInteger(R.styleable.onboard_sdk_PropertyView_onboard_sdk_index, 0);

            setIndex(indexValue);

            final int descriptionResource = a.getResourceId(R.styleable.onboard_sdk_PropertyView_onboard_sdk_name, 0);
            // A resource id of 0 means no name was given, so the layout's own text stays.
            if (descriptionResource != 0) {
                binding.nameText.setText(descriptionResource);
            }
            a.recycle();
        }
    }

    public void setIndex(int index) {
        // Locale.US gives Western digits on any device, for example 3 becomes "3".
        binding.indexText.setText(
            String.format(Locale.US, "%d", index)
        );
    }

    public void setName(String name) {
        binding.nameText.setText(name);
    }

    public void setName(@StringRes int nameResId) {
        binding.nameText.setText(nameResId);
    }

    public void setValue(Pair<String, ResultsStatus> statusPair) {
        // The pair's text is thrown away, and the pair and its status must be non-null for
        // updateIcon to work.
        status = statusPair.second;
        updateIcon();
    }

    private void updateIcon() {
        binding.statusIcon.setImageResource(status.getIconResId());
    }
}
