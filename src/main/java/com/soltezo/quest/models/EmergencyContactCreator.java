/*
 * Supplies EmergencyContact.CREATOR, rebuilding contacts through EmergencyContact(Parcel) and
 * allocating EmergencyContact arrays of the requested size.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

final class EmergencyContactCreator implements Parcelable.Creator {
    @Override
    public final EmergencyContact createFromParcel(Parcel in) {
        return new EmergencyContact(in);
    }

    @Override
    public final EmergencyContact[] newArray(int size) {
        return new EmergencyContact[size];
    }
}
