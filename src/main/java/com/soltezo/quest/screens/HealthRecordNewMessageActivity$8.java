package com.soltezo.quest.screens;

import android.view.View;

final class HealthRecordNewMessageActivity$8 implements View.OnClickListener {
    final HealthRecordNewMessageActivity activity;

    HealthRecordNewMessageActivity$8(HealthRecordNewMessageActivity paramHealthRecordNewMessageActivity) {
        activity = paramHealthRecordNewMessageActivity;
    }

    @Override
    public final void onClick(View paramView) {
        // Only closes the result dialog. The activity stays open and no result is set.
        if (activity.resultDialog != null) {
            activity.resultDialog.dismiss();
        }
    }
}
