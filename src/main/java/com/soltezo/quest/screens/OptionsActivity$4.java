package com.soltezo.quest.screens;

import android.content.DialogInterface;

import com.soltezo.quest.sync.SyncManager;

/**
 * Cancel listener for the progress dialog shown while sync 1007 runs.
 */
final class OptionsActivity$4 implements android.content.DialogInterface.OnCancelListener {

    final OptionsActivity activity;

    OptionsActivity$4(OptionsActivity optionsactivity)
    {
        activity = optionsactivity;
    }

    @Override
    public final void onCancel(DialogInterface dialoginterface)
    {
        // Hides progress, drops the sync registration and closes the screen.
        activity.hideProgress();
        SyncManager.getInstance(activity).removeListener(activity);
        activity.finish();
    }
}
