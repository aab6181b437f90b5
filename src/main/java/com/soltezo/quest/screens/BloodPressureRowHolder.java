package com.soltezo.quest.screens;

import com.soltezo.quest.custom.RobotoTextView;

/**
 * The views of one row of the blood-pressure history table.
 */
class BloodPressureRowHolder {

    final VitalBloodPressureHistoryActivity activity;
    RobotoTextView dateView;
    RobotoTextView systolicView;
    RobotoTextView diastolicView;

    BloodPressureRowHolder(VitalBloodPressureHistoryActivity activity) {
        this.activity = activity;
    }
}
