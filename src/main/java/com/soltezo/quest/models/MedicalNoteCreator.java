/*
 * Rebuilds MedicalNote objects from a Parcel through its Parcel constructor, and makes empty typed
 * arrays for Parcelable use.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

final class MedicalNoteCreator implements Parcelable.Creator<MedicalNote> {
    public final MedicalNote createFromParcel(Parcel in) {
        return new MedicalNote(in);
    }

    public final MedicalNote[] newArray(int size) {
        return new MedicalNote[size];
    }
}
