/*
 * Declares one callback, onCallback, with no arguments and no result.
 */
package com.soltezo.quest.screens.listeners;

public interface AdapterCallback {
    void onCallback();
}
