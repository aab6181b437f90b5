package com.soltezo.quest.screens;

import com.soltezo.quest.custom.ScrollEndListener;

final class PatientAuthorizationActivity$1 implements ScrollEndListener {
    final PatientAuthorizationActivity activity;

    PatientAuthorizationActivity$1(PatientAuthorizationActivity paramPatientAuthorizationActivity) {
        activity = paramPatientAuthorizationActivity;
    }

    @Override
    public final void onScrollEnd(boolean paramBoolean) {
        // Only true reveals the button. A false call changes nothing, so scrolling back up never
        // hides it again.
        if (paramBoolean) {
            // 8 is View.GONE and 0 is View.VISIBLE.
            activity.authorizeDisabledButton.setVisibility(8);
            activity.authorizeButton.setVisibility(0);
        }
    }
}
