package com.soltezo.quest.screens.listeners;

/**
 * A screen registered with the application; told when the language changes.
 */
public interface ActivityListener {
    void onLanguageChanged(String language);
}
