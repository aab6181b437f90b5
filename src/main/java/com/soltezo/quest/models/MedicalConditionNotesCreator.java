/*
 * Rebuilds MedicalConditionNotes objects from a Parcel through its Parcel constructor, and makes
 * empty typed arrays for Android's Parcelable machinery.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

final class MedicalConditionNotesCreator implements Parcelable.Creator<MedicalConditionNotes> {
    public final MedicalConditionNotes createFromParcel(Parcel in) {
        return new MedicalConditionNotes(in);
    }

    public final MedicalConditionNotes[] newArray(int size) {
        return new MedicalConditionNotes[size];
    }
}
