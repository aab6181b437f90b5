package com.soltezo.quest.screens;

import com.talrovio.R;

import java.text.MessageFormat;

final class EditAllergiesActivity$4 implements Runnable {
    final EditAllergiesActivity activity;
    final String message;

    EditAllergiesActivity$4(EditAllergiesActivity editallergiesactivity, String s) {
        activity = editallergiesactivity;
        message = s;
    }

    @Override
    public final void run() {
        activity.otherEdit.requestFocus();
        // The duplicate message is a MessageFormat pattern, and its argument is the lowercased
        // other-allergy label.
        String validationText = MessageFormat.format(message, activity.getString(R.string.txt_other_allergy).toLowerCase());
        activity.otherEdit.setError(validationText);
    }
}
