package com.soltezo.quest.interfaces;

/**
 * The buttons of a screen's header: the left (back) button and the positive button.
 */
public interface IHeaderWithButtonListener {
    void onLeftButtonSelected();

    void onButtonClicked();
}
