package com.soltezo.quest.listeners;

/**
 * Told which service environment (base URL) was picked in the environment list.
 */
public interface EnvironmentSelectionListener {
    void onEnvironmentSelected(String environmentUrl);
}
