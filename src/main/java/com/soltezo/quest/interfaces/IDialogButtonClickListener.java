package com.soltezo.quest.interfaces;

import android.view.View;

/**
 * The buttons of a message dialog: the left button and the main button. As the dialog's click
 * listener, a click is its main button.
 */
public interface IDialogButtonClickListener extends View.OnClickListener {
    void onLeftButtonSelected();

    void onButtonClicked();

    @Override
    default void onClick(View v) {
        onButtonClicked();
    }
}
