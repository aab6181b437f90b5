/*
 * After each edit it strips the dashes and puts a new one before every fourth character. It
 * rewrites the field only when the result differs from the text.
 */
package com.soltezo.quest.screens;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Writes the physician PIN in groups of four, "1234-5678-9012-3456", as it is typed.
 */
class PhysicianTextWatcher implements TextWatcher {

    private final ConnecttoPhysicianActivity activity;
    /**
     * True while this watcher is replacing the text itself.
     */
    private boolean formatting;

    PhysicianTextWatcher(ConnecttoPhysicianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        // The replace below fires afterTextChanged again; this guard stops that call from
        // recursing.
        if (formatting) return;
        // Only dashes are removed, so any other character is grouped as if it were a digit.
        String digits = text.toString().replace("-", "");
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // For example, "12345678" becomes "1234-5678".
            if (i > 0 && i % 4 == 0) grouped.append('-');
            grouped.append(digits.charAt(i));
        }
        // Skipping an equal result ends the loop of edits and leaves the text untouched.
        if (!grouped.toString().equals(text.toString())) {
            formatting = true;
            text.replace(0, text.length(), grouped);
            formatting = false;
        }
    }
}
