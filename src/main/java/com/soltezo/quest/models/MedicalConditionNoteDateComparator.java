package com.soltezo.quest.models;

import java.util.Comparator;

/**
 * Sorts newest first: m2's updateTimeStamp is compared to m1's. If either value is null or not a
 * valid long, the pair counts as equal.
 */
final class MedicalConditionNoteDateComparator implements Comparator<MedicalConditionNote> {
    public final int compare(MedicalConditionNote m1, MedicalConditionNote m2) {
        try {
            if (m2.getUpdateTimeStamp() != null && m1.getUpdateTimeStamp() != null)
                return Long.valueOf(m2.getUpdateTimeStamp())
                        .compareTo(
                                Long.valueOf(m1.getUpdateTimeStamp()));
        } catch (Exception e) {

        }
        return 0;
    }
}
