/*
 * A bold results row that shows a name and a value text whose colour follows a status, with no
 * index. init inflates the layout into this view and reads only an optional name attribute. Both
 * setValue overloads store the text and then call updateText. The plain-string overload leaves the
 * stored status alone, so text set this way takes the colour of the last pair given, and null
 * input to either overload is ignored.
 */
package com.telrofen.welcome_sdk.ui.results.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.databinding.OnboardSdkResultsPropertyViewBoldBinding;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;

public class PropertyViewBold extends LinearLayout {

    private OnboardSdkResultsPropertyViewBoldBinding binding;
    private String text;
    private ResultsStatus status;

    public PropertyViewBold(Context context) {
        this(context, null);
    }

    public PropertyViewBold(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PropertyViewBold(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public PropertyViewBold(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        binding = OnboardSdkResultsPropertyViewBoldBinding.bind(inflate(getContext(), R.layout.onboard_sdk_results_property_view_bold, this));

        if (attrs == null) {
            return;
        }

        // Uses its own styleable, and reads only the name attribute from it.
        final TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.onboard_sdk_PropertyViewBold, 0, 0);
        final int descriptionResource = array.getResourceId(R.styleable.onboard_sdk_PropertyViewBold_onboard_sdk_name, 0);
        if (descriptionResource != 0) {
            binding.nameText.setText(descriptionResource);
        }
        // Recycling frees the TypedArray and must come after the last read from it.
        array.recycle();
    }

    /**
     * Sets current state of this view, if null is passed, does nothing.
     *
     * @param statusPair the status pair with text + {@link ResultsStatus}, may be null
     */
    public void setValue(final Pair<String, ResultsStatus> statusPair) {
        if (statusPair == null) {
            return;
        }

        text = statusPair.first;
        // A pair whose status is null does not reset the colour, because updateText then skips
        // colouring and the earlier colour stays on the view.
        status = statusPair.second;
        updateText();
    }

    /**
     * Simply sets a plain text in this view.
     *
     * @param value to set
     */
    public void setValue(final String value) {
        if (value == null) {
            return;
        }

        // status is kept, so "OK" set here after a red pair still shows in red; with no earlier
        // pair, the layout's default colour is used.
        text = value;
        updateText();
    }

    private void updateText() {
        // Status stays null until the first pair arrives, so this check stops a null dereference
        // for plain text.
        if (status != null) {
            binding.valueText.setTextColor(ContextCompat.getColor(getContext(), status.getColorResId()));
        }

        binding.valueText.setText(text);
    }
}
