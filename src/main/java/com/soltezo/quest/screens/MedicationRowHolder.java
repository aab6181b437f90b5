package com.soltezo.quest.screens;

import com.soltezo.quest.custom.RobotoEditText;
import com.soltezo.quest.custom.RobotoTextView;

/**
 * The views of one row of the medication history table.
 */
class MedicationRowHolder {

    final MedicationHistoryActivity activity;
    RobotoTextView dateView;
    RobotoTextView resultView;
    RobotoEditText dosageView;
    RobotoEditText commentsView;

    MedicationRowHolder(MedicationHistoryActivity activity) {
        this.activity = activity;
    }
}
