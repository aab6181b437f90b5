/*
 * Orders medical conditions so that ones not created by the user come first, then by condition
 * name with case ignored.
 */
package com.soltezo.quest.models;

import java.util.Comparator;

final class MedicalConditionNameComparator implements Comparator<MedicalCondition> {
    public final int compare(MedicalCondition m1, MedicalCondition m2) {
        // Both condition names must be non-null, since toUpperCase is called on them; for example
        // "asthma" and "Asthma" compare equal, and a user-created condition sorts after any other.
        String n1 = m1.getSyncConditionName().toUpperCase(); // converting
                                                             // them into upper
                                                             // case
        String n2 = m2.getSyncConditionName().toUpperCase(); // so that
                                                             // comparison is
                                                             // case-insensitive
        return m1.isUserCreated() != m2.isUserCreated() ? (m1.isUserCreated() ? 1 : -1) : n1.compareTo(n2);
    }
}
