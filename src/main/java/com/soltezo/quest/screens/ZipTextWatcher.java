/*
 * After each edit it removes the dashes, puts one after the fifth digit when more digits follow,
 * and writes the text back only when it changed.
 */
package com.soltezo.quest.screens;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Writes a nine-digit zip code as "12345-6789" while it is typed; five digits stay as they are.
 */
class ZipTextWatcher implements TextWatcher {

    private final GazelleActivity activity;
    /**
     * True while this watcher is writing the text itself.
     */
    private boolean formatting;

    ZipTextWatcher(GazelleActivity activity) {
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
        // The replace below calls this method again; this flag ends that call at once.
        if (formatting) return;
        String digits = text.toString().replace("-", "");
        // For example, "123456789" becomes "12345-6789" and "123456" becomes "12345-6". Deleting
        // back to "12345-" gives "12345", so the dash goes away with the sixth digit.
        String formatted = digits.length() > 5 ? digits.substring(0, 5) + "-" + digits.substring(5) : digits;
        // An equal result is left alone, which ends the chain of edits.
        if (!formatted.equals(text.toString())) {
            formatting = true;
            text.replace(0, text.length(), formatted);
            formatting = false;
        }
    }
}
