/*
 * Rebuilds MedicalCondition objects from a Parcel through its Parcel constructor, and makes empty
 * typed arrays for Android's Parcelable machinery.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

final class MedicalConditionCreator implements Parcelable.Creator<MedicalCondition> {
    public final MedicalCondition createFromParcel(Parcel in) {
        return new MedicalCondition(in);
    }

    public final MedicalCondition[] newArray(int size) {
        return new MedicalCondition[size];
    }
}
