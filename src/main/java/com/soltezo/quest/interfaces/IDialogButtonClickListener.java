package com.soltezo.quest.interfaces;

/**
 * The buttons of a message dialog: the left button and the main button.
 */
public interface IDialogButtonClickListener {
    void onLeftButtonSelected();

    void onButtonClicked();
}
