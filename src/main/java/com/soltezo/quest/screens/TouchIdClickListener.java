package com.soltezo.quest.screens;

import android.app.Activity;
import android.view.View;

/**
 * Starts the fingerprint check for the screen on top (sign-in, Touch ID set-up, change password) when
 * its fingerprint button is tapped.
 */
class TouchIdClickListener implements View.OnClickListener {

    private final GazelleActivity activity;
    private final Activity topActivity;

    TouchIdClickListener(GazelleActivity activity, Activity topActivity) {
        this.activity = activity;
        this.topActivity = topActivity;
    }

    @Override
    public void onClick(View view) {
        activity.authenticateFingerprint(topActivity);
    }
}
