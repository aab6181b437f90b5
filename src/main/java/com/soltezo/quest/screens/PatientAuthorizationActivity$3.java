package com.soltezo.quest.screens;

import android.content.Intent;
import android.view.View;

final class PatientAuthorizationActivity$3 implements View.OnClickListener {
    final PatientAuthorizationActivity activity;

    PatientAuthorizationActivity$3(PatientAuthorizationActivity paramPatientAuthorizationActivity) {
        activity = paramPatientAuthorizationActivity;
    }

    @Override
    public final void onClick(View paramView) {
        if (activity.dialog == null)
            return;
        activity.dialog.dismiss();
        Intent localIntent = new Intent();
        localIntent.putExtra("hipaa_status", "HIPAAv2 Accepted");
        activity.setResult(-1, localIntent);
        // Set only on this alert-flow path. The direct path in handleResponse returns the same
        // result without setting this flag.
        HomeActivity.hipaaAccepted = true;
        activity.finish();
    }
}
