package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds IdentityVerification through its Parcel constructor. newArray returns an array of null
 * slots.
 */
final class IdentityVerificationCreator implements Parcelable.Creator{

    @Override
    public final IdentityVerification createFromParcel(Parcel parcel) {
        return new IdentityVerification(parcel);
    }

    @Override
    public final IdentityVerification[] newArray(int size) {
        return new IdentityVerification[size];
    }
}
