/*
 * Rebuilds MedicalConditionNote objects from a Parcel through its Parcel constructor, and makes
 * empty typed arrays for Android's Parcelable machinery.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

final class MedicalConditionNoteCreator implements Parcelable.Creator<MedicalConditionNote> {
    public final MedicalConditionNote createFromParcel(Parcel in) {
        return new MedicalConditionNote(in);
    }

    public final MedicalConditionNote[] newArray(int size) {
        return new MedicalConditionNote[size];
    }
}
