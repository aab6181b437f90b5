package com.soltezo.quest.screens;

import android.view.View;

final class EditAllergiesActivity$2 implements View.OnClickListener {
    final EditAllergiesActivity activity;

    EditAllergiesActivity$2(EditAllergiesActivity editallergiesactivity) {
        activity = editallergiesactivity;
    }

    @Override
    public final void onClick(View v) {
        // Only closes the error dialog; the edit screen stays open for another try.
        if (activity.alertDialog != null)
            activity.alertDialog.dismiss();
    }
}
