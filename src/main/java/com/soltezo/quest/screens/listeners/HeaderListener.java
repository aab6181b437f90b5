package com.soltezo.quest.screens.listeners;

/**
 * A screen with the shared header: re-reads its title and fetches medication pictures.
 */
public interface HeaderListener {
    void refreshHeaderTitle(String headerTitle);

    void updateMedicationPictures(java.util.ArrayList pictureKeys);

    /** The reminders still open changed; screens showing them override this. */
    default void onRemindersChanged(java.util.ArrayList openReminders) {
    }
}
