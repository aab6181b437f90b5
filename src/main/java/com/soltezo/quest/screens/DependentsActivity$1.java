package com.soltezo.quest.screens;

import android.widget.Toast;

final class DependentsActivity$1 implements Runnable {
    final DependentsActivity activity;

    DependentsActivity$1(DependentsActivity dependentsactivity) {
        activity = dependentsactivity;
    }

    @Override
    public final void run() {
        // Posted from onNetworkStatus when the status reports false.
        Toast.makeText(activity, "Offline mode", Toast.LENGTH_LONG).show();
    }
}
