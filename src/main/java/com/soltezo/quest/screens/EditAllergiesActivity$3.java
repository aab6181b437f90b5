package com.soltezo.quest.screens;

import com.talrovio.R;

final class EditAllergiesActivity$3 implements Runnable {
    final EditAllergiesActivity activity;

    EditAllergiesActivity$3(EditAllergiesActivity editallergiesactivity) {
        activity = editallergiesactivity;
    }

    @Override
    public final void run() {
        // Runs 250 ms after addOther rejected the field as empty or holding invalid characters.
        activity.otherEdit.requestFocus();
        activity.otherEdit.setError(activity.context.getResources().getString(R.string.txt_enter_valid_allergy));
    }
}
