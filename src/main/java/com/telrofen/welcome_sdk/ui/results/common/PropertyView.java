/*
 * A results row that shows an index number, a name, and a value whose text colour and icon both
 * follow a ResultsStatus. Every constructor reaches init, which inflates the layout into this view
 * and reads the optional XML attributes for index and name. Callers then set the value with a
 * text/status pair, and refreshStatus pushes the text, colour and icon into the views together.
 */
package com.telrofen.welcome_sdk.ui.results.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.databinding.OnboardSdkResultsPropertyViewBinding;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;

import java.util.Locale;

public class PropertyView extends LinearLayout {

    private OnboardSdkResultsPropertyViewBinding binding;

    private String value;
    private ResultsStatus status;

    public PropertyView(Context context) {
        this(context, null);
    }

    public PropertyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PropertyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public PropertyView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Inflating with this as the root attaches the layout's views as children of this
        // LinearLayout, so the binding looks up views inside this row.
        binding = OnboardSdkResultsPropertyViewBinding.bind(inflate(getContext(), R.layout.onboard_sdk_results_property_view, this));

        // Views built in code pass no attributes, so the index and name keep whatever the layout
        // itself shows.
        if (attrs == null) {
            return;
        }

        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.onboard_sdk_PropertyView, 0, 0);
        // If the index attribute is missing it falls back to 0, and the index text then reads "0".
        final int indexValue = a.getInteger(R.styleable.onboard_sdk_PropertyView_onboard_sdk_index, 0);

        setIndex(indexValue);

        final int descriptionResource = a.getResourceId(R.styleable.onboard_sdk_PropertyView_onboard_sdk_name, 0);
        // A resource id of 0 means no name attribute was given, so the layout's own name text is
        // left in place.
        if (descriptionResource != 0) {
            binding.nameText.setText(descriptionResource);
        }
        // Recycling frees the TypedArray and must come after the last read from it.
        a.recycle();
    }

    public void setIndex(int index) {
        // Locale.US keeps the digits in Western form whatever the device locale is, so 12 always
        // shows as "12".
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

    /**
     * The pair and its status must be non-null, because refreshStatus reads resource ids from the
     * status.
     */
    public void setValue(Pair<String, ResultsStatus> statusPair) {
        value = statusPair.first;
        status = statusPair.second;
        refreshStatus();
    }

    /**
     * Icon and value colour come from the same status, so they always change together.
     */
    private void refreshStatus() {
        binding.statusIcon.setImageResource(status.getIconResId());
        binding.valueText.setTextColor(ContextCompat.getColor(getContext(), status.getColorResId()));
        binding.valueText.setText(value);
    }
}
