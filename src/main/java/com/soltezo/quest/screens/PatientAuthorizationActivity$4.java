package com.soltezo.quest.screens;

import android.view.View;

final class PatientAuthorizationActivity$4 implements View.OnClickListener {
    final PatientAuthorizationActivity activity;

    PatientAuthorizationActivity$4(PatientAuthorizationActivity paramPatientAuthorizationActivity) {
        activity = paramPatientAuthorizationActivity;
    }

    @Override
    public final void onClick(View paramView) {
        if (activity.dialog == null)
            return;
        activity.dialog.dismiss();
        // RESULT_CANCELED with no data, so after an error the caller receives no hipaa_status.
        activity.setResult(0, null);
        activity.finish();
    }
}
