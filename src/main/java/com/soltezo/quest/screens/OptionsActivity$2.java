package com.soltezo.quest.screens;

import android.view.View;

/**
 * "Verify Later" button: clears slot 2 and the prompt flag but keeps this screen open.
 */
final class OptionsActivity$2 implements android.view.View.OnClickListener {

    final OptionsActivity activity;

    OptionsActivity$2(OptionsActivity optionsactivity)
    {
        activity = optionsactivity;
    }

    @Override
    public final void onClick(View view)
    {
        int notificationCounts[] = OptionsActivity.getNotificationCounts();
        notificationCounts[2] = 0;
        activity.setNotificationCounts(notificationCounts);
        HomeActivity.showKbaPrompt = false;
        if(activity.dialog != null)
            activity.dialog.dismiss();
    }
}
