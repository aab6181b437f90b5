/*
 * Passes one broadcast on to one screen. The receiver keeps the activity it was built with, and
 * each broadcast that carries a non-empty "picture_codes" string list hands that list to it.
 */
package com.soltezo.quest.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.soltezo.quest.screens.GazelleActivity;

import java.util.ArrayList;

/**
 * Receives the image-sync broadcast (extra "picture_codes") and has the screen fetch those medication pictures.
 */
public class SyncReceiver extends BroadcastReceiver {

    private final GazelleActivity activity;

    public SyncReceiver(GazelleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ArrayList<String> codes = intent.getStringArrayListExtra("picture_codes");
        // A missing or empty list is dropped without touching the activity.
        if (codes != null && !codes.isEmpty()) activity.updateMedicationPictures(codes);
    }
}
