package com.telrofen.welcome_sdk.commons.ui.checkbox;

import android.view.View;

/**
 * Told which checkbox row was clicked, by its index in the adapter's labels.
 */
public interface CheckboxRecyclerViewClickListener {
    void onClick(View view, int position);
}
