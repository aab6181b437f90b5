package com.soltezo.quest.models;

import java.util.Comparator;

/**
 * Sorts newest first: m2's updateTimeStamp is compared to m1's. A note whose value is null or not
 * a valid long sorts after the dated ones, and two such notes count as equal.
 */
final class MedicalConditionNoteDateComparator implements Comparator<MedicalConditionNote> {
    public final int compare(MedicalConditionNote m1, MedicalConditionNote m2) {
        Long t1 = null, t2 = null;
        try {
            t1 = Long.valueOf(m1.getUpdateTimeStamp());
        } catch (Exception e) {

        }
        try {
            t2 = Long.valueOf(m2.getUpdateTimeStamp());
        } catch (Exception e) {

        }
        if (t1 != null && t2 != null)
            return t2.compareTo(t1);
        return t1 == null ? (t2 == null ? 0 : 1) : -1;
    }
}
