/*
 * Text watcher bound to one emergency-contact field: it clears that field's error as soon as the
 * field holds any text; the before and after callbacks do nothing.
 */
package com.soltezo.quest.screens;

import android.text.Editable;
import android.text.TextWatcher;

import com.soltezo.quest.custom.RobotoEditText;

final class EmergencyFieldErrorWatcher
implements TextWatcher {
final EmergencyContactDetailsActivity activity;
final RobotoEditText text;

EmergencyFieldErrorWatcher(EmergencyContactDetailsActivity emergencycontactdetailsactivity, RobotoEditText robotoedittext) {
    activity = emergencycontactdetailsactivity;
    text = robotoedittext;
}

public final void afterTextChanged(Editable s) {
}

public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
}

/**
 * If the field is cleared to empty, any error already shown stays in place.
 */
public final void onTextChanged(CharSequence s, int start, int before, int count) {
    if (s != null && s.length() > 0) {
        text.setError(null);
    }
}
}
