package com.soltezo.quest.screens;

import android.view.View;

/**
 * "Verify Now" button of the KBA prompt.
 */
final class OptionsActivity$1 implements android.view.View.OnClickListener {

    final OptionsActivity activity;

    OptionsActivity$1(OptionsActivity optionsactivity)
    {
        activity = optionsactivity;
    }

    @Override
    public final void onClick(View view)
    {
        // Resets notification count slot 2, flags KBA verification for HomeActivity, stops the
        // prompt from showing again and closes this screen.
        int notificationCounts[] = OptionsActivity.getNotificationCounts();
        notificationCounts[2] = 0;
        activity.setNotificationCounts(notificationCounts);
        if(activity.dialog != null)
        {
            activity.dialog.dismiss();
            HomeActivity.startKbaVerification = true;
            HomeActivity.showKbaPrompt = false;
            activity.finish();
        }
    }
}
